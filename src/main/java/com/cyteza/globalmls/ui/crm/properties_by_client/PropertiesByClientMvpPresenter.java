/*
 * Presenter contract for a client's property list: phone, email and WhatsApp actions, page
 * requests, and item clicks through the adapter listener.
 */
package com.cyteza.globalmls.ui.crm.properties_by_client;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface PropertiesByClientMvpPresenter<V extends MvpView>
    extends MvpPresenter<V>, PropertyByClientAdapter.PropertyByClientListener
{

    void onPhoneClicked();

    void onEmailClicked();

    void onWhatsAppClicked();

    void requestProperties();
}
