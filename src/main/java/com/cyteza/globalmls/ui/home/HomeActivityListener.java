/*
 * Callbacks that a hosted component can use to reach the home screen; HomeActivity implements
 * them, mostly by forwarding to its presenter.
 */
package com.cyteza.globalmls.ui.home;

public interface HomeActivityListener {

    void onFamAddPropertyClicked();

    void onItemClicked(long id, boolean result);

    void onStatusButtonClicked();

    void requestLocationFromChild();

    void queryPropertiesFromChild(boolean reset);
}
