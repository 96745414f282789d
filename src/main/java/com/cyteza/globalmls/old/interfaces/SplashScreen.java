/*
 * Declares the splash-screen contracts: the presenter parses the launching intent and receives
 * sign-in success or failure, the model signs the agent in and reports the session user and
 * whether the welcome was shown, and the view launches the next activity from an Intent.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;
import android.content.Intent;

import com.cyteza.globalmls.old.db.model.UserWrapper;

public interface SplashScreen {
    /**
     * Both presenter and model have detach for releasing references when the screen ends.
     */
    interface PresenterSplashScreen {
        void onSignInSuccessResponse();

        void onSignInFailedResponse();

        void parseIntent();

        void detach();
    }

    interface ViewSplashScreen {
        void launchActivity(Intent intentDashboard);
        Context getContext();
        void loadUI();
        Intent getIntentActivity();
    }

    interface ModelSplashScreen {
        void singInAgent();
        void detach();
        void setNotification();
        void setSignInByValidationFlag();
        UserWrapper getAgentInSession();

        boolean hasWelcomeShown();
    }
}
