/*
 * Contract for the home presenter, which receives the activity's forwarded clicks, activity
 * results, broadcasts, tab changes and paging requests. It also extends MenuAdapter.MenuListener
 * and the Play services success and failure listeners for a LocationSettingsResponse, so it can be
 * handed directly to a drawer-menu adapter and to a location-settings task.
 */
package com.cyteza.globalmls.ui.home;

import android.content.Intent;

import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.ui.adapter.MenuAdapter;
import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public interface HomeMvpPresenter<V extends MvpView>
        extends MvpPresenter<V>, MenuAdapter.MenuListener,
        OnSuccessListener<LocationSettingsResponse>,
        OnFailureListener
{
    void parseOnActivityResult(int reqCode, int resCode, Intent data);

    /**
     * Comes from an inherited interface and is declared again here.
     */
    @Override
    void openDrawer(boolean open);

    void onFiltersClicked();
    void onClearClicked();
    void onLocationClicked();
    void onShareBcClicked();
    void onModeClick();
    void onFamAddPropertyClicked();
    void onPropertyClicked(PropertyTypeEnum propType);
    void onSignOutClicked();
    void onStatusClicked(int tabIndex);
    void onReceive(Intent result);
    void updateBCardImage();
    void onResumePresenter();
    void onTabChanged(int position);
    /**
     * HomeActivity passes the reset flag from queryPropertiesFromChild straight to this method.
     */
    void requestProperties(boolean resetPagin);
    void onItemClicked(long selectedId, boolean result);
}
