/*
 * Declares what the list presenter may ask of its fragment: set the adapter, toggle the empty
 * message, status button, add button and exclusivity toggle, report item clicks, and request
 * properties from the activity. Through HomeFragmentListener, OnClickListener and
 * OnRefreshListener the same view also receives host updates, clicks and swipe refreshes.
 */
package com.cyteza.globalmls.ui.home.list;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.ui.home.HomeFragmentListener;

public interface ListFragmentMvpView extends MvpView, HomeFragmentListener,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    void onClickItem(Long id, boolean isOffline);

    void setExclusivityToggleVisibility(boolean isVisible);

    void setExclusivityToggleChecked(boolean isChecked);

    void setAdapter(RecyclerView.Adapter adapter);

    void showEmptyListMessage(boolean isEmpty);

    void showPropertyStatusButton(boolean isVisible);

    void changeStatusButton(@StringRes int statusTextResId, @DrawableRes int statusIconResId);

    void showFabAddProperty(boolean isVisible);

    void requestPropertiesToActivity(boolean clear);
}
