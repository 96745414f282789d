package com.cyteza.globalmls.ui.crm.properties_by_client;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Client;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.PropertyCRM;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.ui.crm.add_customer.AddCustomerPresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the client, the paging cursor and the last-page flag for one screen; the adapter is
 * created once and grows with each page.
 */
public class PropertiesByClientPresenter<V extends PropertiesByClientMvpView>
    extends BasePresenter<V>
    implements PropertiesByClientMvpPresenter<V>
{

    //<editor-fold desc="Variables">

    PropertyByClientAdapter adapter;
    private Client client;
    /**
     * Next-page token from the previous response; null before the first request.
     */
    private String cursor;
    /**
     * Once true, requestProperties sends nothing more for the life of this presenter.
     */
    private boolean isLastPage;

    //</editor-fold>


    //<editor-fold desc="Constructors">

    public PropertiesByClientPresenter() {
        // create properties by client adapter
        adapter = new PropertyByClientAdapter(this);
    }

    //</editor-fold>


    //<editor-fold desc="Presenter methods">

    @Override
    public void onAttach(V mvpView) {
        // The view must be attached before setAdapter and parseBundle, which both call
        // getMvpView().
        super.onAttach(mvpView);
        // set properties by client adapter
        getMvpView().setAdapter(adapter);
        // parse bundle
        parseBundle();
    }

    /**
     * The client arrives as JSON under "ClienteKey"; without it the screen cannot load anything,
     * so it reports an error and closes.
     */
    private void parseBundle() {
        // get bundle
        Bundle bundle = getMvpView().getBundle();
        // exist bundle and clientKey parameter?
        if (bundle != null && bundle.getString("ClienteKey", null) != null) {
            // parse client to client entity
            client = CommonUtils.toObject(bundle.getString("ClienteKey"), Client.class);
            // set name of client
            getMvpView().setClientName(client.getName());
            // request properties of client
            requestProperties();
            // doesn't exist client parameter
        } else {
            // set error message
            getMvpView().onError(R.string.error_communication_broken);
            // go to lastView
            getMvpView().goToLastActivity();
        }
    }

    //</editor-fold>


    //<editor-fold desc="Data methods">

    @Override
    public void requestProperties() {
        // any pages to request its properties?
        if (!isLastPage) {
            // show loading
            getMvpView().showLoading();
            // request properties
            getDataManager().listPropertiesByClient(client.getId(), cursor, new Callback<EntityCollectionResponse<PropertyCRM>>() {

                // The cursor is replaced only on a 200 with a body, so after a failure the same
                // page can be requested again.
                @Override
                public void onResponse(Call<EntityCollectionResponse<PropertyCRM>> call, Response<EntityCollectionResponse<PropertyCRM>> response) {
                    // hide loading
                    getMvpView().hideLoading();
                    // validate and map response
                    if (response.code() == HttpStatusCode.OK && response.body() != null) {
                        // add items to adapter
                        adapter.addAll(response.body().getItems());
                        // get token
                        String nextPageToken = response.body().getNextPageToken();
                        // validate if its last page
                        isLastPage = TextUtils.isEmpty(nextPageToken) || nextPageToken.equals(cursor);
                        cursor = nextPageToken;
                        // exist items?
                        getMvpView().setEmptyListMessageVisibility((adapter.getItemCount() == 0));
                        // error on response
                    } else {
                        // Failures are logged with AddCustomerPresenter as the tag class and the
                        // createClient text.
                        Logger.e(AddCustomerPresenter.class, "Error on createClient: %s",  CommonUtils.toJson(response));
                        // show error message
                        getMvpView().onError(R.string.communication_error_message);
                    }

                }

                @Override
                public void onFailure(Call<EntityCollectionResponse<PropertyCRM>> call, Throwable t) {
                    // hide loading
                    getMvpView().hideLoading();
                    // log error
                    Logger.e(AddCustomerPresenter.class, "Error on createClient-onFailure: %s",  CommonUtils.toJson(t));
                    // show error message
                    getMvpView().onError(R.string.communication_error_message);
                }
            });
        }
    }

    //</editor-fold>


    //<editor-fold desc="MvpPresenter methods">

    @Override
    public void onPhoneClicked() {
        // The phone code is prefixed when present, e.g. code "+52" and phone "5512345678" dial
        // "+525512345678"; an empty code adds nothing.
        CommonUtils.openDialer(getMvpView().getmContext(), String.format("%s%s",
            (!TextUtils.isEmpty(client.getCodePhone()) ? client.getCodePhone() : ""),
            client.getPhone()));
    }

    @Override
    public void onEmailClicked() {
        CommonUtils.openMailApp(getMvpView().getmContext(), client.getEmail());
    }

    @Override
    public void onWhatsAppClicked() {
        // Built the same way as the dialer number, from the WhatsApp code and number.
        CommonUtils.openWhatsApp(getMvpView(), String.format("%s%s",
            (!TextUtils.isEmpty(client.getWhatsCode())) ? client.getWhatsCode() : "",
            client.getWhatsApp()));
    }

    @Override
    public void onItemClicked(long id) {
        // exist propertyId?
        if (id > 0L) {
            // Ids of zero or less are ignored and open nothing.
            Bundle bundle = new Bundle();
            // add propertyId as parameter
            bundle.putLong("PropertyLightObject", id);
            // launch AdEditorActivity
            getMvpView().launchActivity(bundle, AdEditorActivity.class);
        }
    }

    //</editor-fold>
}
