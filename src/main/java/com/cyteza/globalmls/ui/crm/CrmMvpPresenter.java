/*
 * Calls that CrmActivity makes on its presenter: loading the clients or properties list, adding or
 * deleting a client, and passing on activity results.
 */
package com.cyteza.globalmls.ui.crm;

import android.content.Intent;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface CrmMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void requestListMyClients();
    void requestListMyProperties();
    boolean isPositionTab();

    void onAddClient();
    void deleteClient(Long id);
    void onActivityResultPresenter(int requestCode, int resultCode, Intent data);
}
