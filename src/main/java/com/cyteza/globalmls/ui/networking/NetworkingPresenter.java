/*
 * Loads shared commission requests into a sectioned list and handles taps on its rows. On attach
 * it reads the intent extras, builds the adapter and a sticky-header decoration, hands both to the
 * view, and requests either the office-wide list or one property's list. Row actions open the
 * dialer, mail or WhatsApp, or start accept and ignore flows that are checked against user
 * permissions first. The accept flow spans two calls and keeps the chosen id and position in
 * fields, while the ignore flow keeps them inside the dialog callback. Each network reply is
 * judged first by its HTTP status and then by the code inside the body.
 */
package com.cyteza.globalmls.ui.networking;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.commission.StatusSharedCommissionEnum;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.commission.SharedCommission;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.ui.adapter.RecyclerSectionItemDecoration;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;
import com.cyteza.globalmls.utils.callback.SimpleOptionCallback;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkingPresenter<V extends NetworkingMvpView> extends BasePresenter<V> implements NetworkingMvpPresenter<V> {

    /**
     * Its section callback reads adapter at draw time, so headers always follow the statuses the
     * adapter currently holds.
     */
    private RecyclerSectionItemDecoration sectionItemDecoration;
    private NetworkingAdapter adapter;

    /**
     * Status filter sent with the by-property request; it stays null unless the intent flag
     * OnlyAuthorized is true.
     */
    private StatusSharedCommissionEnum status = null;
    /**
     * Null selects the office-wide list. Once any extras exist, a missing PropertyLightObject key
     * gives 0 rather than null.
     */
    private Long propertyId;

    //region Auth values
    private Long idAccept;
    /**
     * idAccept and positionAccept carry the row picked in onClickAccept over to onAcceptUser,
     * which runs after the dialog returns. A second onClickAccept before confirming overwrites
     * both.
     */
    private int positionAccept;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        // Must run before requestSharedCommissionList, which picks the endpoint from propertyId
        // and status.
        parseBundle();

        adapter = new NetworkingAdapter(this);
        // Header height is the sticky_header dimension converted to pixels.
        sectionItemDecoration = new RecyclerSectionItemDecoration(getMvpView().getmContext().getResources().getDimensionPixelSize(R.dimen.sticky_header),
                true,
                getSectionCallback());

        getMvpView().setAdapter(adapter);
        getMvpView().setItemDecoration(sectionItemDecoration);

        requestSharedCommissionList();
    }

    @Override
    public void onDetach() {
        // adapter also serves as the attached flag: the list callbacks return early once it is
        // null.
        adapter = null;
        sectionItemDecoration = null;
        idAccept = null;
        propertyId = null;
        status = null;
        super.onDetach();
    }

    private void parseBundle() {
        Intent intent = getMvpView().getmIntent();
        if (intent != null && intent.getExtras() != null) {
            // getBoolean returns false for a missing key, so status stays null in that case.
            status = intent.getExtras().getBoolean("OnlyAuthorized")? StatusSharedCommissionEnum.AUTHORIZED:null;
            propertyId = intent.getExtras().getLong("PropertyLightObject", 0);
        }
    }

    @Override
    public void requestSharedCommissionList() {
        // Every path through the list callbacks calls hideLoading, except the early return after
        // detach.
        getMvpView().showLoading();

        final Callback<EntityResponse<List<SharedCommission>>> callback = new Callback<EntityResponse<List<SharedCommission>>>() {

            @Override
            public void onResponse(@NonNull Call<EntityResponse<List<SharedCommission>>> call, @NonNull Response<EntityResponse<List<SharedCommission>>> response) {
                // The presenter was detached while the request was in flight.
                if (adapter == null)
                    return;
                getMvpView().hideLoading();
                // A transport status of 200 with a parsed body is needed first; the body's own
                // code then picks the outcome. So a 200 reply carrying another code still ends in
                // an error.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    switch (response.body().getCode()) {
                        case HttpURLConnection.HTTP_OK:
                            // The empty-state view is toggled from the count after adding, so an
                            // empty reply shows the placeholder.
                            adapter.addAll(response.body().getItem());
                            getMvpView().showEmptyList(adapter.getItemCount() == 0);
                            break;
                        case HttpStatusCode.NOT_EXISTS:
                            // Account does not exist
                            getMvpView().onError(R.string.accoun_not_exist);
                            break;
                        default:
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(NetworkingPresenter.class.getSimpleName(), String.format("Error on requestSharedCommissionList: %s", response.toString()));
                    }
                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(NetworkingPresenter.class.getSimpleName(), String.format("Error on requestSharedCommissionList: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<EntityResponse<List<SharedCommission>>> call, @NonNull Throwable t) {
                if (adapter == null)
                    return;
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(NetworkingPresenter.class.getSimpleName(), String.format("Error on requestSharedCommissionList: %s", CommonUtils.toJson(t)));
            }
        };

        // Example: extras OnlyAuthorized=true and PropertyLightObject=42 give
        // listSharedCommissionByProperty(42, AUTHORIZED, callback). With no extras at all,
        // propertyId stays null and the list loads by office.
        if (propertyId == null)
            getDataManager().listSharedCommissionByOffice(callback);
        else
            getDataManager().listSharedCommissionByProperty(propertyId, status, callback);
    }

    @Override
    public RequestManager getGlide() {
        return Glide.with(getMvpView().getmContext());
    }

    @Override
    public void expandItem(int position) {
        // Only rebinds the row so it redraws; this presenter keeps no expansion state.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onClickCall(String phone) {
        CommonUtils.openDialer(getMvpView().getmContext(), phone);
    }

    @Override
    public void onClickEmail(String email) {
        CommonUtils.openMailApp(getMvpView().getmContext(), email);
    }

    @Override
    public void onClickWhatsApp(String whatsApp) {
        // Passes the view itself rather than a Context, unlike the dialer and mail helpers.
        CommonUtils.openWhatsApp(getMvpView(), whatsApp);
    }

    @Override
    public void onClickAccept(Long id, String name, int position) {
        // The permission is checked before the dialog opens, so a user without
        // AcceptSharedCommissionRequest never reaches onAcceptUser from here.
        if (getDataManager().hasUserPermission("AcceptSharedCommissionRequest")) {
            this.idAccept = id;
            this.positionAccept = position;
            getMvpView().showAcceptDialog(name);
        } else {
            // The denial text is operation_denied formatted with the auth_requests string.
            getMvpView().onError(getMvpView().getmContext().getString(R.string.operation_denied, getMvpView().getmContext().getString(R.string.auth_requests)));
        }
    }

    @Override
    public void onAcceptUser(Boolean[] options) {
        getMvpView().showLoading();

        Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {

            @Override
            public void onResponse(@NonNull Call<DefaultResponse> call, @NonNull Response<DefaultResponse> response) {
                getMvpView().hideLoading();
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    switch (response.body().getCode()) {
                        case HttpURLConnection.HTTP_OK:
                            // Only the chosen row changes, locally, to AUTHORIZED; the list is not
                            // reloaded, and section headers recompute from the new status on the
                            // next draw.
                            adapter.changeStatus(positionAccept, StatusSharedCommissionEnum.AUTHORIZED);
                            break;
                        default:
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(NetworkingPresenter.class.getSimpleName(), String.format("Error on requestAcceptUser: %s", response.toString()));
                    }
                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(NetworkingPresenter.class.getSimpleName(), String.format("Error on requestAcceptUser: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<DefaultResponse> call, @NonNull Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(NetworkingPresenter.class.getSimpleName(), String.format("Error on requestAcceptUser: %s", CommonUtils.toJson(t)));
            }
        };

        // options must hold at least two entries, whose first two are sent as the accept flags.
        // idAccept must already have been set by onClickAccept.
        getDataManager().acceptSharedCommission(idAccept, options[0], options[1], callback);
    }

    @Override
    public void onClickIgnore(Long id, String name, int position) {
        if (getDataManager().hasUserPermission("IgnoreSharedCommissionRequest")) {
            // id and position are captured by this callback, so the ignore flow needs no fields,
            // unlike accept.
            SimpleOptionCallback callback = new SimpleOptionCallback() {

                @Override
                public void onOptionClicked(Object option) {
                    requestIgnoreUser(id, position);
                }
            };

            getMvpView().showIgnoreDialog(name, callback);
        } else {
            getMvpView().onError(R.string.operation_denied);
        }
    }

    private void requestIgnoreUser(Long id, int position) {
        getMvpView().showLoading();

        Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {

            @Override
            public void onResponse(@NonNull Call<DefaultResponse> call, @NonNull Response<DefaultResponse> response) {
                getMvpView().hideLoading();
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    switch (response.body().getCode()) {
                        case HttpURLConnection.HTTP_OK:
                            // Marks the row IGNORED locally, using the position captured when the
                            // dialog opened.
                            adapter.changeStatus(position, StatusSharedCommissionEnum.IGNORED);
                            break;
                        default:
                            getMvpView().onError(R.string.communication_error_message);
                            Logger.e(NetworkingPresenter.class.getSimpleName(), String.format("Error on requestIgnoreUser: %s", response.toString()));
                    }
                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(NetworkingPresenter.class.getSimpleName(), String.format("Error on requestIgnoreUser: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<DefaultResponse> call, @NonNull Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(NetworkingPresenter.class.getSimpleName(), String.format("Error on requestIgnoreUser: %s", CommonUtils.toJson(t)));
            }
        };

        getDataManager().ignoredSharedCommission(id, callback);
    }

    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback() {
        return new RecyclerSectionItemDecoration.SectionCallback() {

            @Override
            public boolean isSection(int position) {
                // A header starts at the first row and wherever a row's status differs from the
                // row above. Example: statuses AUTHORIZED, AUTHORIZED, IGNORED give headers at
                // positions 0 and 2; a status that comes back after another one gets a second
                // header.
                return position == 0
                        || adapter.getItem(position).getStatus() != adapter.getItem(position - 1).getStatus();
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                // The header text is the status rendered through its own toString(Context).
                return adapter.getItem(position).getStatus().toString(getMvpView().getmContext());
            }
        };
    }
}
