/*
 * Routes the app's launch: the constructor starts UtilitiesService, and parseIntent reads the
 * launching intent before handing over to LogInActivity. A URL whose first path segment names a
 * brand stores a brand number in SharedPreferencesManager, loads the UI and continues after a 3000
 * ms delay. Other segments log an event, set a validation flag or continue at once. An intent
 * carrying a referenceId extra while an agent is in session records a notification and opens
 * LogInActivity with extras saying so. Several branches end in proceedWithTheFlow, which signs in
 * a stored agent through the model and lets the sign-in callbacks launch LogInActivity.
 */
package com.cyteza.globalmls.old.presenters;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.cyteza.globalmls.ui.login.LogInActivity;
import com.cyteza.globalmls.old.core.SharedPreferencesManager;
import com.cyteza.globalmls.old.core.Utils;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.SplashScreen;
import com.cyteza.globalmls.old.models.SplashScreenModel;
import com.cyteza.globalmls.service.UtilitiesService;

import java.util.HashMap;

public class SplashScreenPresenter
        implements SplashScreen.PresenterSplashScreen {

    private static final String TAG = SplashScreenPresenter.class.getSimpleName();
    /**
     * Left non-final and package-private because detach nulls both fields.
     */
    SplashScreen.ViewSplashScreen view;
    SplashScreen.ModelSplashScreen model;

    public SplashScreenPresenter(SplashScreen.ViewSplashScreen view) {
        this.view = view;
        this.model = new SplashScreenModel(this, view.getContext());

        // The service is started each time a presenter is constructed.
        Intent startServiceIntent = new Intent(view.getContext(), UtilitiesService.class);
        view.getContext().startService(startServiceIntent);
    }

    @Override
    public void parseIntent() {

        final Intent intent = view.getIntentActivity();

        if (intent != null) {

            // A URL with no path segments is not routed by segment, and the extras check below
            // handles it instead.
            if (intent.getData() != null && intent.getData().getPathSegments().size() > 0) {

                Log.i(TAG, "url: " + intent.getData().toString());

                // Example: a URL whose path begins with "gizp" stores brand 6 both as brand and as
                // brand link, then continues after the delay.
                switch (intent.getData().getPathSegments().get(0)) {

                    case "ampi":
                        SharedPreferencesManager.setBrand(view.getContext(), 1);
                        SharedPreferencesManager.setBrandLinkActivated(view.getContext(), 1);
                        view.loadUI();

                        // new Handler() binds to the calling thread's Looper, so parseIntent must
                        // run on a thread that has one, normally the main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                proceedWithTheFlow();
                            }
                        }, 3000);
                        break;

                        // This segment only sends an analytics event; it neither loads the UI nor
                        // calls proceedWithTheFlow.
                        case "app":
                            Utils.sendFirebaseEvent(view.getContext(), "app_redirect");
                            break;

                            case "validateuser":
                            case "resetpass":
                            // Both segments share this branch, and only "validateuser" sets the
                            // sign-in-by-validation flag.
                            if (intent.getData().getPathSegments().get(0).equals("validateuser")) {
                                model.setSignInByValidationFlag();
                            }

                            String userKey = intent.getData().getLastPathSegment();
                            break;

                    case "wfgt":
                        SharedPreferencesManager.setBrand(view.getContext(), 8);
                        SharedPreferencesManager.setBrandLinkActivated(view.getContext(), 8);
                        view.loadUI();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                proceedWithTheFlow();
                            }
                        }, 3000);
                        break;

                    case "invites":
                        proceedWithTheFlow();
                        break;

                    // Unlike the other brand segments, this one does not set the brand link, and
                    // it raises the validation flag only while the welcome has not been shown.
                    case "xv":
                        SharedPreferencesManager.setBrand(view.getContext(), 7);
                        if (!model.hasWelcomeShown())
                            model.setSignInByValidationFlag();
                        view.loadUI();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // intent is final so the delayed runnable can read its last path
                                // segment after parseIntent has returned.
                                String propertyId = intent.getData().getLastPathSegment();
                                if (!TextUtils.isEmpty(propertyId)) {
                                    // Long.valueOf throws NumberFormatException when the last
                                    // segment is not numeric; such a segment is ignored.
                                    try {
                                        Long.valueOf(propertyId);
                                    } catch (NumberFormatException e) {
                                        Log.w(TAG, "Invalid property id: " + propertyId);
                                    }
                                }
                                proceedWithTheFlow();
                            }
                        }, 3000);
                        break;

                    case "gizp":
                        SharedPreferencesManager.setBrand(view.getContext(), 6);
                        SharedPreferencesManager.setBrandLinkActivated(view.getContext(), 6);
                        view.loadUI();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                proceedWithTheFlow();
                            }
                        }, 3000);
                        break;

                    default:
                        break;
                }
            } else if (intent.getExtras() != null && intent.getExtras().get("referenceId") != null) {

                Log.d(TAG, "No url");
                if (model.getAgentInSession() != null) {
                    model.setNotification();
                    // The three extras mark a user in session who arrived from a notification on
                    // first open; no sign-in request is made on this path.
                    Intent mainIntent = new Intent(view.getContext(), LogInActivity.class);
                    mainIntent.putExtra("Constants.UserInSessionMapsActivity", true);
                    mainIntent.putExtra("Constants.ExistNotification", true);
                    mainIntent.putExtra("FirstOpenFlag", true);
                    view.launchActivity(mainIntent);
                } else {
                    proceedWithTheFlow();
                }
            } else {
                Log.d(TAG, "No url");
                proceedWithTheFlow();
            }
        } else {
            Log.d(TAG, "No intent");
            proceedWithTheFlow();
        }
    }

    private void proceedWithTheFlow()
    {
        // With no agent in session, the start (LogInActivity) signs in, as after a failed sign-in.
        if (model == null || view == null) {
            return;
        }
        if (model.getAgentInSession() != null) {
            // The model reports the result through onSignInSuccessResponse or
            // onSignInFailedResponse.
            model.singInAgent();
        } else {
            onSignInFailedResponse();
        }

    }

    @Override
    public void onSignInSuccessResponse() {

        // Reads the session agent again to send its email with the "login_user" event.
        UserWrapper user = model.getAgentInSession();
        HashMap<String, String> paramGa = new HashMap<String, String>();
        paramGa.put("agent_email", user.getEmail());
        Utils.sendFirebaseEvent(view.getContext(), "login_user", paramGa);

        Intent mainIntent = new Intent(view.getContext(), LogInActivity.class);
        mainIntent.putExtra("FirstOpenFlag", true);
        view.launchActivity(mainIntent);
    }

    @Override
    public void onSignInFailedResponse() {
        // Opens LogInActivity with no extras, unlike the success path, which sets FirstOpenFlag.
        view.launchActivity(new Intent(view.getContext(), LogInActivity.class));
    }

    // detach the view so the presenter knows that view has been destroyed
    @Override
    public void detach() {
        // Nulls model and view; a delayed runnable posted from parseIntent that fires after
        // detach does nothing.
        this.model.detach();
        // Runs after model.detach, so the model is told to stop before the presenter drops its
        // reference.
        this.model = null;
        this.view = null;
    }

}
