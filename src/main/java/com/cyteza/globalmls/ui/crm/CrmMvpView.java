/*
 * Calls the presenter makes on the CRM screen. It also extends the bottom-navigation, click and
 * refresh listener interfaces, so any class that implements it, such as CrmActivity, receives
 * those events and can register itself as their listener.
 */
package com.cyteza.globalmls.ui.crm;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyteza.globalmls.ui.base.MvpView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public interface CrmMvpView extends MvpView, BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    void showEmptyList(boolean show);
    void showFabClients(boolean visible);
    void setTitle(boolean isClients);
    void setRvAdapter(RecyclerView.Adapter adapter);
    void launchActivity(Class<?> cls, Bundle extras);
    void launchAddClient(Bundle extras);
    void onClickDeleteClient(Long id, String clientName);
}
