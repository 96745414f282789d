/*
 * Loads the user's clients into a CandidateAdapter and, when one is tapped, asks the data manager
 * to add that client to the property whose id came in the screen's intent extras. onAttach creates
 * the adapter and reads the bundle, and the first list request runs only when a non-zero property
 * id is present. The adapter is handed to the view only after a successful list response. A tap
 * leads to AddClientInProperty, and an OK reply closes the screen with RESULT_OK. A client created
 * in AddCustomerActivity is appended to the list without another request.
 */
package com.cyteza.globalmls.ui.ad_editor.candidate_property.my_candidate;

import android.content.Intent;
import android.os.Bundle;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Client;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.ui.crm.CrmPresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCandidatePresenter <V extends MyCandidateMvpView> extends BasePresenter<V> implements MyCandidateMvpPresenter<V>, CandidateAdapter.CandidateListener {

    private CandidateAdapter candidateAdapter;
    private final String cursor = null;
    /**
     * Read once in parseBundle; it stays null when the extras lack a non-zero PropertyLightObject
     * value.
     */
    private Long propertyId;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        candidateAdapter = new CandidateAdapter(this);
        // parseBundle reads the view through getMvpView, so it runs after super.onAttach.
        parseBundle();
    }

    private void parseBundle(){
        Bundle b = getMvpView().getBundle();

        // Bundle.getLong returns 0 for a missing key, so a missing id and a stored 0 are both
        // skipped, and no list request is made.
        if(b == null || b.getLong("PropertyLightObject") == 0)
            return;

        propertyId = b.getLong("PropertyLightObject");

        requestListMyCandidate();
    }

    @Override
    public void onActivityResultPresenter(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, and 1005 is the request code MyCandidateActivity uses to open
        // AddCustomerActivity.
        if(requestCode == 1005 && resultCode == -1){
            Client client = CommonUtils.toObject(data.getStringExtra("ClienteKey"), Client.class);
            candidateAdapter.addClient(client);
        }
    }

    @Override
    public void requestListMyCandidate() {
        getMvpView().showLoading();

        Callback<EntityCollectionResponse<Client>> callback = new Callback<EntityCollectionResponse<Client>>() {
            @Override
            public void onResponse(Call<EntityCollectionResponse<Client>> call, Response<EntityCollectionResponse<Client>> response) {
                getMvpView().hideLoading();

                // Both the HTTP status and the code inside the body must be OK. An OK HTTP reply
                // whose body code differs only hides the loading indicator.
                if(response.code() == HttpStatusCode.OK && response.body() != null){
                    if(response.body().getCode() == HttpStatusCode.OK){
                        candidateAdapter.addAll(response.body().getItems());

                        // Computed after addAll, so an empty response keeps any earlier rows and
                        // the label reflects those rows.
                        getMvpView().showEmptyList(candidateAdapter.getItemCount() == 0);
                        getMvpView().setRvAdapter(candidateAdapter);
                    }
                }else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(CrmPresenter.class.getSimpleName(), String.format("Error on requestSharedCommissionList: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityCollectionResponse<Client>> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(CrmPresenter.class.getSimpleName(), String.format("Error on requestSharedCommissionList: %s", t));
            }
        };

        // Every refresh sends the same arguments, 100 and a null cursor, so it repeats the same
        // request.
        getDataManager().listMyClients(100, cursor, callback);
    }

    @Override
    public void onAddCandidate() {
        getMvpView().launchAddCandidate(null);
    }

    @Override
    public void onClickCandidate(Long clientId) {
        getMvpView().showLoading();

        Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                getMvpView().hideLoading();

                if(response.code() == HttpStatusCode.OK && response.body() != null){
                    // Body codes other than OK and ALREADY_EXISTS match no case and leave the
                    // screen open without a message.
                    switch (response.body().getCode()) {
                        case HttpStatusCode.OK: {
                            getMvpView().backToLastActivity();
                            break;
                        }
                        // client already registered in this property
                        case HttpStatusCode.ALREADY_EXISTS:{
                            getMvpView().onError(R.string.client_already_registered_in_this_property);
                            break;
                        }
                    }
                }else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(CrmPresenter.class.getSimpleName(), String.format("Error on requestSharedCommissionList: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(CrmPresenter.class.getSimpleName(), String.format("Error on requestSharedCommissionList: %s", t));
            }
        };

        // propertyId is the value parsed from the extras, and clientId comes from the tapped row.
        getDataManager().AddClientInProperty(propertyId, clientId, callback);
    }
}
