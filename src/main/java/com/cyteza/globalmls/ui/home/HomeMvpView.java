/*
 * Contract the home presenter uses to drive the screen: widget state, tab selection, the floating
 * menu, the hosted fragment, dialogs and navigation. By extending the tab, navigation-item,
 * status-dialog, click and HomeActivityListener interfaces, it makes the implementing activity the
 * listener for all of those.
 */
package com.cyteza.globalmls.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.data.db.model.manage.BCard;
import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.ui.dialog.status_prop.StatusPropertyBottomSheetDialog;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public interface HomeMvpView
        extends MvpView, TabLayout.OnTabSelectedListener,
        HomeActivityListener,
        NavigationView.OnNavigationItemSelectedListener,
        StatusPropertyBottomSheetDialog.StatusPropertyDialogListener,
        View.OnClickListener
{

    void openDrawer(boolean open);

    void setBCardModel(BCard myBCard);

    void setAddress(String address);

    void setClearButtonVisibility(boolean visible);

    /**
     * The resolution's answer comes back through parseOnActivityResult on the presenter.
     */
    void showResolvableApiDialog(ResolvableApiException e);

    void setShareBCVisibility(boolean visible);

    void launchActivity(Class<?> activity);

    void launchActivity(Class<?> activity, Bundle bundle);

    /**
     * A null bundle is allowed and adds no extras.
     */
    void launchActivityForResult(Class<?> activity, Bundle bundle, int req_code);

    void goLogin();

    void showSetPasswordDialog();

    void finishAndShowLogIn();

    void selectMyListTab();

    void selectSharedTab();

    void selectGmlsTab();

    void openFamAddProperty(boolean show);

    void showFamAddProperty(boolean show);

    void setBannerVisibility(boolean visible);

    void changeStatusOptions(int tabPosition);

    /**
     * The first call adds the fragment and each later call replaces it.
     */
    void putFragment(Fragment fragment);

    /**
     * Takes a string resource id, not a mode value.
     */
    void changeMode(int modeString);

    void setRvMenu(RecyclerView.Adapter adapter);
}
