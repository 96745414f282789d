/*
 * View contract the presenter drives: it reads the launching extras, fills the client name and
 * list, toggles the empty message, and navigates forward or back.
 */
package com.cyteza.globalmls.ui.crm.properties_by_client;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.ui.base.MvpView;

public interface PropertiesByClientMvpView extends MvpView {

    Bundle getBundle();

    void setClientName(String clientName);

    void setAdapter(RecyclerView.Adapter adapter);

    void setEmptyListMessageVisibility(boolean b);

    void launchActivity(Bundle bundle, Class<?> aClass);

    void goToLastActivity();
}
