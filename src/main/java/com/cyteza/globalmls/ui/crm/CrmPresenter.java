/*
 * Drives the CRM screen, which shows one list at a time: either clients or lead-info entries. Each
 * request method first sets the view's title and action button, records the current list in
 * positionTab and shows loading. It then asks the data manager for up to 100 items. On success,
 * the callback clears the other adapter, fills its own and hands it to the view, so the screen
 * shows whichever list loaded last. Row taps from both adapters come back here as listener calls
 * and become activity launches that carry the item as a JSON string.
 */
package com.cyteza.globalmls.ui.crm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Client;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.property.LeadInfo;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.ui.crm.add_customer.AddCustomerActivity;
import com.cyteza.globalmls.ui.crm.properties_by_client.PropertiesByClientActivity;
import com.cyteza.globalmls.ui.crm.property_indicator.PropertyIndicatorCrmActivity;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CrmPresenter<V extends CrmMvpView> extends BasePresenter<V>
        implements CrmMvpPresenter<V>, CrmMyClientsAdapter.CrmMyClientsListener, CrmPropertyAdapter.CrmPropertyListener {

    /**
     * Never reassigned, so every list request passes a null cursor along with the fixed limit of
     * 100.
     */
    private final String cursor = null;
    private CrmMyClientsAdapter myClientsAdapter;
    private CrmPropertyAdapter propertyAdapter;
    /**
     * True after the clients list is requested and false after the lead-info list is requested. It
     * is set before the response arrives, so it reflects the last request, not the last successful
     * load.
     */
    private boolean positionTab = true;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        // Both adapters must exist before the first request, because the response callbacks use
        // them directly; each attach replaces them with new, empty ones.
        myClientsAdapter = new CrmMyClientsAdapter(this);
        propertyAdapter = new CrmPropertyAdapter(this);

        requestListMyClients();
    }

    @Override
    public void requestListMyClients() {
        getMvpView().showFabClients(true);
        getMvpView().setTitle(true);
        positionTab = true;
        getMvpView().showLoading();
        // Only an HTTP 200 with a body whose own code is also OK updates the list. A 200 with any
        // other body code only hides loading and leaves the list as it was. Any other HTTP status,
        // or a transport failure, reports the communication error.
        Callback<EntityCollectionResponse<Client>> callback = new Callback<EntityCollectionResponse<Client>>() {
            @Override
            public void onResponse(@NonNull Call<EntityCollectionResponse<Client>> call, @NonNull Response<EntityCollectionResponse<Client>> response) {
                getMvpView().hideLoading();
                if (response.code() == HttpStatusCode.OK && response.body() != null) {
                    if (response.body().getCode() == HttpStatusCode.OK) {
                        // Clearing the property adapter matters because its addAll ignores an
                        // empty result. Without this, a later lead-info load returning no items
                        // would show the old rows instead of an empty list.
                        propertyAdapter.emptyList();
                        myClientsAdapter.addAll(response.body().getItems());
                        // Checked after addAll, so the empty-state flag follows the adapter's
                        // actual contents.
                        getMvpView().showEmptyList(myClientsAdapter.getItemCount() == 0);
                        getMvpView().setRvAdapter(myClientsAdapter);
                    }

                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(CrmPresenter.class.getSimpleName(), String.format("Error on requestSharedCommissionList: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<EntityCollectionResponse<Client>> call, @NonNull Throwable t) {
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(CrmPresenter.class.getSimpleName(), String.format("Error on requestSharedCommissionList: %s", t.getMessage()));
            }
        };
        getDataManager().listMyClients(100, cursor, callback);

    }


    @Override
    public void requestListMyProperties() {
        getMvpView().showFabClients(false);
        getMvpView().setTitle(false);
        positionTab = false;
        getMvpView().showLoading();

        Callback<EntityCollectionResponse<LeadInfo>> callback = new Callback<EntityCollectionResponse<LeadInfo>>() {
            @Override
            public void onResponse(@NonNull Call<EntityCollectionResponse<LeadInfo>> call, @NonNull Response<EntityCollectionResponse<LeadInfo>> response) {
                getMvpView().hideLoading();
                if (response.code() == HttpStatusCode.OK && response.body() != null) {
                    if (response.body().getCode() == HttpStatusCode.OK) {
                        // Mirrors the clients branch: the clients adapter is emptied so the two
                        // lists never mix in the shared RecyclerView.
                        myClientsAdapter.emptyList();
                        propertyAdapter.addAll(response.body().getItems());
                        getMvpView().showEmptyList(propertyAdapter.getItemCount() == 0);
                        getMvpView().setRvAdapter(propertyAdapter);
                    }

                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(CrmPresenter.class.getSimpleName(), String.format("Error on requestSharedCommissionList: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<EntityCollectionResponse<LeadInfo>> call, @NonNull Throwable t) {
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(CrmPresenter.class.getSimpleName(), String.format("Error on requestSharedCommissionList: %s", t.getMessage()));
            }
        };
        getDataManager().listLeadInfoByOffice(100, cursor, callback);
    }

    @Override
    public void onActivityResultPresenter(int requestCode, int resultCode, Intent data) {
        // Reloads clients only for request code 1005 with RESULT_OK; any other code, or a
        // cancelled result, leaves the list untouched.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) requestListMyClients();
    }

    @Override
    public void onAddClient() {
        // Passes null as the client, unlike onClickUpdateClient, which sends an existing client as
        // JSON.
        getMvpView().launchAddClient(null);
    }

    @Override
    public void onClickClient(Client client) {
        Bundle bundle = new Bundle();
        // The client is sent as JSON under the key ClienteKey, the same key that
        // onClickUpdateClient uses when opening AddCustomerActivity.
        bundle.putString("ClienteKey", CommonUtils.toJson(client));
        getMvpView().launchActivity(PropertiesByClientActivity.class, bundle);
    }

    @Override
    public void onClickProperty(PropertyLite listing) {
        Bundle bundle = new Bundle();
        bundle.putString("PropertyObject", CommonUtils.toJson(listing));
        getMvpView().launchActivity(PropertyIndicatorCrmActivity.class, bundle);
    }

    @Override
    public void onClickDeleteClient(Long clientId, String clientName) {
        // Does not delete anything; it hands the id and name to the view, and the actual server
        // call is made by deleteClient.
        getMvpView().onClickDeleteClient(clientId, clientName);
    }

    @Override
    public void deleteClient(Long clientId) {
        getMvpView().showLoading();

        Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {
            @Override
            public void onResponse(@NonNull Call<DefaultResponse> call, @NonNull Response<DefaultResponse> response) {
                getMvpView().hideLoading();
                if (response.code() == HttpStatusCode.OK && response.body() != null) {
                    if (response.body().getCode() == HttpStatusCode.OK) {
                        // After a successful delete, the clients list is reloaded only if it is
                        // still the current list; on the lead-info list nothing is refreshed.
                        if (positionTab) requestListMyClients();
                    }

                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(CrmPresenter.class.getSimpleName(), String.format("Error on requestSharedCommissionList: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<DefaultResponse> call, @NonNull Throwable t) {
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(CrmPresenter.class.getSimpleName(), String.format("Error on requestSharedCommissionList: %s", t.getMessage()));
            }
        };
        getDataManager().deleteClient(clientId, callback);
    }

    @Override
    public void onClickUpdateClient(Client client) {
        Bundle bundle = new Bundle();
        bundle.putString("ClienteKey", CommonUtils.toJson(client));
        getMvpView().launchActivity(AddCustomerActivity.class, bundle);
    }

    @Override
    public boolean isShowAction() {
        // True only for the ADMINISTRATOR and COORDINATOR roles; getUserSigned is called once per
        // comparison.
        return (getDataManager().getUserSigned().getRole() == RoleTypeEnum.ADMINISTRATOR
                || getDataManager().getUserSigned().getRole() == RoleTypeEnum.COORDINATOR);
    }

    @Override
    public boolean isPositionTab() {
        return positionTab;
    }
}
