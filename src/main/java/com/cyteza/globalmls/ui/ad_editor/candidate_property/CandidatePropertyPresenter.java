/*
 * Presents the clients linked to one property, together with each client's note about that
 * property. onAttach creates the adapter, gives it to the view, and reads the property from the
 * bundle, which starts the client list request. Each loaded client then starts its own note
 * request, keyed by that client's index in the adapter. Row actions from the adapter (notes,
 * contacts, removal) come back here and become data manager calls whose replies update the adapter
 * at the same position. The property, adapter and cursor are shared by all of these steps, and any
 * method that reads the property needs parseBundle to have set it first.
 */
package com.cyteza.globalmls.ui.ad_editor.candidate_property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Client;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.Notes;
import com.cyteza.globalmls.data.db.model.manage.property.Property;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.CurrencyUtils;
import com.cyteza.globalmls.utils.Logger;
import com.cyteza.globalmls.utils.callback.SimpleOptionCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts both as the MVP presenter and as the adapter's listener, so a tap on a row returns into
 * this class and its result is written back into the same adapter.
 */
public class CandidatePropertyPresenter<V extends CandidatePropertyMvpView> extends BasePresenter<V> implements
        CandidatePropertyMvpPresenter<V>, CandidateAdapter.CandidateListener {

    /**
     * Set only in parseBundle; the header, every request and getPropertyId read it, so they need
     * the bundle to have carried the property.
     */
    private Property property;
    private CandidateAdapter candidateAdapter;
    /**
     * Page token passed to the client listing: null on the first request, then the token from the
     * last OK reply, and "" when a reload follows the add-client screen.
     */
    private String cursor;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // The adapter has to exist before parseBundle runs, because the list request it starts
        // fills this adapter.
        candidateAdapter = new CandidateAdapter(this);
        getMvpView().setRvAdapter(candidateAdapter);
        parseBundle();
    }

    private void parseBundle() {
        Bundle bundle = getMvpView().getBundle();
        // Without this key nothing is requested and property stays null.
        if (bundle != null && bundle.get("PropertyLightObject") != null) {
            // The entry is read as a String and turned into a Property by CommonUtils.toObject, so
            // the bundle must hold it as serialized text.
            property = CommonUtils.toObject(bundle.getString("PropertyLightObject"), Property.class);
            requestListClientsByProperty();
        }
    }

    private void requestListClientsByProperty() {
        getMvpView().showLoading();
        Callback<EntityCollectionResponse<Client>> callback = new Callback<EntityCollectionResponse<Client>>() {

            @Override
            public void onResponse(Call<EntityCollectionResponse<Client>> call, Response<EntityCollectionResponse<Client>> response) {
                getMvpView().hideLoading();
                if (response.body() != null && response.code() == HttpStatusCode.OK) {
                    // The header is filled only here, after an OK reply with a body, so a failed
                    // request leaves it unset.
                    updateViewProperty();

                    if (response.body().getItems() != null) {
                        candidateAdapter.addAll(response.body().getItems());
                        // The empty state follows the size of this page: zero items shows it and
                        // three items hide it.
                        getMvpView().showEmpty(response.body().getItems().size() == 0);
                        cursor = response.body().getNextPageToken();

                        // i matches each client's index in the adapter list, so each note can be
                        // stored at its client's row. With three clients, notes are requested for
                        // positions 0, 1 and 2, and each reply carries its own position whatever
                        // order the replies arrive in.
                        int i = 0;

                        for (Client client : candidateAdapter.getList()) {
                            isCreateNote(client.getId(), i);
                            i++;
                        }
                    } else {
                        // A body with null items clears the adapter and shows the empty state
                        // rather than keeping old rows.
                        candidateAdapter.removeList();
                        getMvpView().showEmpty(true);
                    }
                } else {
                    getMvpView().showEmpty(true);
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(CandidatePropertyActivity.class.getSimpleName(), "Error on onRequestSharedCommissionClicked onFailure: %s");
                }
            }

            @Override
            public void onFailure(Call<EntityCollectionResponse<Client>> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(CandidatePropertyActivity.class.getSimpleName(), String.format("Error on onRequestSharedCommissionClicked onFailure: %s", CommonUtils.toJson(t)));
            }
        };
        // Asks for up to 100 clients of this property, starting from the current cursor.
        getDataManager().listClientsByProperty(100, cursor, property.getId(), callback);
    }

    private void updateViewProperty() {
        getMvpView().setIvNotificationImage(property.getImage());
        getMvpView().setTvTitle1(CurrencyUtils.formatPrice(property.getPrice(), property.getCurrency()));
        getMvpView().setTvTitle2(property.getType().getDescription(getMvpView().getmContext()) + " " + property.getOffering().getDescription(getMvpView().getmContext()).toLowerCase());
        getMvpView().setTvDate(property.getAddress().getShortAddress());
    }

    @Override
    public void onAddClient() {
        Bundle bundle = new Bundle();
        // Only the property id is passed on, as a long under the same key name that parseBundle
        // reads.
        bundle.putLong("PropertyLightObject", property.getId());
        getMvpView().launchAddClient(bundle);
    }

    @Override
    public void onActivityResultPresenter(int requestCode, int resultCode, Intent data) {
        // Only this request code together with RESULT_OK reloads the list; any other result is
        // ignored.
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            // The cursor is cleared before reloading so the list is fetched again from its start;
            // the adapter's addAll replaces the items it holds.
            cursor = "";
            requestListClientsByProperty();
        }
    }

    /**
     * Fetches the note this client has for the current property and stores the returned item in
     * the adapter at position. On failure the row keeps whatever note the adapter already had.
     */
    private void isCreateNote(Long clientId, int position) {
        Callback<EntityResponse<Notes>> callback = new Callback<EntityResponse<Notes>>() {

            @Override
            public void onResponse(Call<EntityResponse<Notes>> call, Response<EntityResponse<Notes>> response) {
                if (response.body() != null && response.code() == HttpStatusCode.OK) {
                    candidateAdapter.setNoteCandidate(position, response.body().getItem());
                } else {
                    getMvpView().showEmpty(true);
                    Logger.e(CandidatePropertyActivity.class.getSimpleName(), "Error on getNoteByClient onFailure: %s");
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<Notes>> call, Throwable t) {
                Logger.e(CandidatePropertyActivity.class.getSimpleName(), String.format("Error on getNoteByClient onFailure: %s", CommonUtils.toJson(t)));
            }
        };
        getDataManager().getNoteByClient(clientId, property.getId(), callback);
    }

    @Override
    public void showCreateNote(Long clientId, int position) {
        // The new note is built from the client, the signed-in account's office and the property,
        // then handed to the view for editing; whatever the view saves comes back through
        // saveNotes.
        Notes notes = new Notes(clientId, getDataManager().getAccountSigned().getOffice().getId(), property.getId());
        getMvpView().onClickSaveNote(notes, position);
    }

    @Override
    public void showNotes(Notes notes, int position) {
        // The view gets a separate copy, so edits in the dialog leave the adapter's note unchanged
        // until a save succeeds. That unchanged note is what saveNotes compares against.
        getMvpView().onClickSaveNote(notes.clone(), position);
    }

    @Override
    public void showEditNote(Notes notes, int position) {
        // Like showNotes, this hands over a clone rather than the adapter's instance.
        getMvpView().onClickSaveNote(notes.clone(), position);
    }

    @Override
    public void showRemoveNote(Long id, int position) {
        getMvpView().onClickRemoveNote(id, position);
    }

    @Override
    public void showSeeNote(Notes notes) {
        getMvpView().onClickSeeNote(notes);
    }

    @Override
    public boolean showSee() {
        // True only for the administrator and coordinator roles; every other role gets false.
        return getDataManager().getAccountSigned().getUser().getRole() == RoleTypeEnum.ADMINISTRATOR ||
                getDataManager().getAccountSigned().getUser().getRole() == RoleTypeEnum.COORDINATOR;
    }


    @Override
    public void onClickRemoveNote(Long id, int position) {
        getMvpView().showLoading();
        Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {

            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                getMvpView().hideLoading();
                if (response.body() != null && response.code() == HttpStatusCode.OK) {
                    candidateAdapter.removeNote(position);
                } else {
                    getMvpView().showEmpty(true);
                    Logger.e(CandidatePropertyActivity.class.getSimpleName(), "Error on getNoteByClient onFailure: %s");
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                getMvpView().hideLoading();
                Logger.e(CandidatePropertyActivity.class.getSimpleName(), String.format("Error on getNoteByClient onFailure: %s", CommonUtils.toJson(t)));
            }
        };
        getDataManager().deleteNote(id, callback);
    }

    @Override
    public void saveNotes(Notes notes, int position) {
        // The adapter's note at this position is the baseline for deciding whether the edit
        // changed anything.
        Notes lastNote = candidateAdapter.getNoteByPosition(position);

        // Only act when there is a note and its text differs from the stored one
        if (!((notes == null) & (lastNote == null))
                && (lastNote == null || notes == null || !CommonUtils.equals(notes.getText(), lastNote.getText()))) {
            // Trace: if the stored text is "call" and the edit is "" with id 7,
            // requestDeleteNotes(7, position) runs. An edit of "" with a null id sends nothing, an
            // edit of "visit" calls requestSaveNotes, and identical text on both sides sends
            // nothing.
            if (TextUtils.isEmpty(notes.getText())) {
                if (notes.getId() != null)
                    requestDeleteNotes(notes.getId(), position);
            } else {
                requestSaveNotes(notes, position);
            }
        }
    }

    /**
     * Sends the note and, on an OK reply, replaces the adapter's note at position with the item
     * the server returns, not with the object that was sent.
     */
    private void requestSaveNotes(Notes notes, int position) {
        getMvpView().showLoading();
        Callback<EntityResponse<Notes>> callback = new Callback<EntityResponse<Notes>>() {

            @Override
            public void onResponse(Call<EntityResponse<Notes>> call, Response<EntityResponse<Notes>> response) {
                getMvpView().hideLoading();
                if (response.body() != null && response.code() == HttpStatusCode.OK) {
                    candidateAdapter.setNoteCandidate(position, response.body().getItem());
                } else {
                    getMvpView().showEmpty(true);
                    Logger.e(CandidatePropertyActivity.class.getSimpleName(), "Error on getNoteByClient onFailure: %s");
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<Notes>> call, Throwable t) {
                getMvpView().hideLoading();
                Logger.e(CandidatePropertyActivity.class.getSimpleName(), String.format("Error on getNoteByClient onFailure: %s", CommonUtils.toJson(t)));
            }
        };
        getDataManager().saveNote(notes, callback);
    }

    private void requestDeleteNotes(Long id, int position) {
        getMvpView().showLoading();
        Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {

            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                getMvpView().hideLoading();
                if (response.body() != null && response.code() == HttpStatusCode.OK) {
                    // Clearing the note at this row is what lets the next save with empty text
                    // send nothing, since the baseline is then gone.
                    candidateAdapter.removeNote(position);
                } else {
                    getMvpView().showEmpty(true);
                    Logger.e(CandidatePropertyActivity.class.getSimpleName(), "Error on getNoteByClient onFailure: %s");
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                getMvpView().hideLoading();
                Logger.e(CandidatePropertyActivity.class.getSimpleName(), String.format("Error on getNoteByClient onFailure: %s", CommonUtils.toJson(t)));
            }
        };
        getDataManager().deleteNote(id, callback);
    }

    @Override
    public void onClickAgentContactPhone(String prefix, String phone) {
        // An empty phone does nothing. A missing prefix becomes "", so prefix "+1" with phone
        // "5550100" dials "+15550100", while a null prefix dials just "5550100".
        if (!TextUtils.isEmpty(phone))
            CommonUtils.openDialer(getMvpView().getmContext(), String.format("%s%s", TextUtils.isEmpty(prefix) ? "" : prefix, phone));
    }

    @Override
    public void onClickAgentContactEmail(String email) {
        if (!TextUtils.isEmpty(email))
            CommonUtils.openMailApp(getMvpView().getmContext(), email);
    }

    @Override
    public void onClickAgentContactWhatsapp(String prefix, String phone) {
        // Builds the number the same way as the dialer, but the WhatsApp helper receives the view
        // itself rather than its context.
        if (!TextUtils.isEmpty(phone))
            CommonUtils.openWhatsApp(getMvpView(), String.format("%s%s", TextUtils.isEmpty(prefix) ? "" : prefix, phone));
    }

    @Override
    public void onClickDelete(Client client, int position) {
        // The deletion runs only once the user chooses an option in the confirmation shown by the
        // view; the client and position are captured at the moment of the tap.
        SimpleOptionCallback callback = new SimpleOptionCallback() {
            @Override
            public void onOptionClicked(Object option) {
                deleteUser(client.getId(), position);
            }
        };

        getMvpView().showAttemptDeleteUser(client.getName(), callback);
    }

    @Override
    public Long getPropertyId() {
        // Reads property, so this only works after parseBundle has set it.
        return property.getId();
    }

    @Override
    public Long getOfficeId() {
        // Office of the signed-in account, the same id used when a new note is built in
        // showCreateNote.
        return getDataManager().getAccountSigned().getOffice().getId();
    }

    /**
     * Unlinks the client from this property on the server and, on an OK reply, removes the row at
     * position from the adapter.
     */
    private void deleteUser(Long clientId, int position) {
        getMvpView().showLoading();
        Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {

            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                getMvpView().hideLoading();
                if (response.body() != null && response.code() == HttpStatusCode.OK) {
                    candidateAdapter.removeItem(position);
                } else {
                    getMvpView().showEmpty(true);
                    Logger.e(CandidatePropertyActivity.class.getSimpleName(), "Error on getNoteByClient onFailure: %s");
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                getMvpView().hideLoading();
                Logger.e(CandidatePropertyActivity.class.getSimpleName(), String.format("Error on deleteClientInProperty onFailure: %s", CommonUtils.toJson(t)));
            }
        };
        getDataManager().deleteClientInProperty(property.getId(), clientId, callback);
    }

}
