/*
 * Declares a location view contract with setup, bundle parsing and API lookup steps; the model and
 * presenter contracts declare no methods.
 */
package com.cyteza.globalmls.old.interfaces;

import android.os.Bundle;

public interface Locate {
    interface ViewLocate{
        void updateView();
        void setUpView();
        void getLocationFromApi();
        void parseBundle(final Bundle bundle);
        void setUpController();
    }



    interface ModelLocate {
    }


    interface PresenterLocate{

    }
}
