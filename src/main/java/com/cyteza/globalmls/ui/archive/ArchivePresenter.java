/*
 * Loads archived properties page by page from the data manager into an ArchiveAdapter it owns, and
 * handles that adapter's unarchive and delete taps. Attaching installs the adapter and requests
 * the first page. Later pages follow a cursor token and are throttled, while a refresh clears the
 * list and starts again with no cursor. An unarchive or delete is checked against the user's
 * permission, confirmed through a yes/no dialog and sent to the server. The remembered row is
 * removed only when the response body carries code 200. The scroll, refresh and dialog paths all
 * share the same paging and row fields.
 */
package com.cyteza.globalmls.ui.archive;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.property.Property;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;
import com.cyteza.globalmls.utils.callback.YesNoOptionCallback;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArchivePresenter<V extends ArchiveMvpView> extends BasePresenter<V> implements ArchiveMvpPresenter<V>, ArchiveAdapter.ArchiveAdapterListener {

    private ArchiveAdapter archiveAdapter = new ArchiveAdapter(this);

    /**
     * Set once a response gives an empty next-page token or repeats the current one; it blocks
     * bottom-of-list requests until refreshList.
     */
    private boolean lastPage;
    /**
     * The next-page token from the last successful response; null requests the first page.
     */
    private String cursor = null;

    private Handler handlerTimer = new Handler();
    // Throttles next-page requests; re-enabled one second after each request
    private boolean canRequest = true;
    // True while a page request has not yet received a response or failure
    private boolean requesting = false;
    /**
     * Adapter position of the row awaiting unarchive or delete, or -1 when none. It is set before
     * the dialog and cleared on cancel or on success.
     */
    private int positionToChange = -1;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // The adapter is installed before the first request, so the first page lands in the
        // visible list.
        this.getMvpView().setAdapter(this.archiveAdapter);

        this.requestArchiveProperties();
    }

    @Override
    public RequestManager getGlideInstance() {
        return Glide.with(getMvpView().getmContext());
    }

    @Override
    public void onUnarchiveClicked(final long id, int position) {
        // Without the permission only an error is shown; no dialog opens and positionToChange
        // keeps its value.
        if (!getDataManager().hasUserPermission("UnarchiveProperty")) {
            getMvpView().onError(getMvpView().getmContext().getString(R.string.operation_denied,
                    getMvpView().getmContext().getString(R.string.hide_property)));
            return;
        }

        // Stored rather than passed on, because the server callback removes this row after
        // confirmation.
        positionToChange = position;
        YesNoOptionCallback callback = new YesNoOptionCallback() {
            @Override
            public void onConfirmClicked() {
                unarchiveProperty(id);
            }

            @Override
            public void onCancelClicked() {
                positionToChange = -1;
            }
        };

        this.getMvpView().showInfoDialog(R.string.dialog_message_unarchive_property, callback);
    }

    @Override
    public void onDeleteClicked(final long id, int position) {
        if (!getDataManager().hasUserPermission("DeleteArchivedProperty")) {
            getMvpView().onError(getMvpView().getmContext().getString(R.string.operation_denied,
                    getMvpView().getmContext().getString(R.string.hide_property)));
            return;
        }

        positionToChange = position;
        YesNoOptionCallback callback = new YesNoOptionCallback() {
            @Override
            public void onConfirmClicked() {
                deleteProperty(id);
            }

            @Override
            public void onCancelClicked() {
                positionToChange = -1;
            }
        };

        this.getMvpView().showInfoDialog(R.string.dialog_message_delete_property, callback);
    }

    @Override
    public void riseToBottomOfList() {
        // Three gates: more pages exist, at least one second has passed since the last
        // scroll-triggered request, and no request is awaiting its answer. For example, two bottom
        // events 300 ms apart send one request, and one 1.5 s later still waits if the first has
        // not returned.
        if (!lastPage && canRequest && !requesting) {
            this.handlerTimer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    canRequest = true;
                }
            }, 1000);

            // Cleared before the request; the posted runnable restores it after 1000 ms whatever
            // the outcome.
            canRequest = false;
            this.requestArchiveProperties();
        }
    }

    @Override
    public void refreshList() {
        // Cursor and lastPage are reset before the reload, so the next request fetches the first
        // page and the scroll gate opens again.
        this.cursor = null;
        this.lastPage = false;
        this.archiveAdapter.clear();

        this.requestArchiveProperties();
    }

    private void requestArchiveProperties() {
        this.getMvpView().showLoading();
        // Both callbacks reset this, so a failed request does not block later pages.
        requesting = true;

        Callback<EntityCollectionResponse<Property>> callback = new Callback<EntityCollectionResponse<Property>>() {
            @Override
            public void onResponse(Call<EntityCollectionResponse<Property>> call, Response<EntityCollectionResponse<Property>> response) {
                requesting = false;
                getMvpView().hideLoading();

                if (response.body() != null && response.body().getCode() == HttpURLConnection.HTTP_OK) {
                    // Compared with the old cursor before it is overwritten. For example, cursor
                    // "p2" and a response token "p2" marks the last page, and so does a null or
                    // empty token.
                    lastPage = TextUtils.isEmpty(response.body().getNextPageToken()) ||
                            (cursor != null && cursor.equals(response.body().getNextPageToken()));
                    cursor = response.body().getNextPageToken();

                    // addAll ignores null or empty item lists.
                    archiveAdapter.addAll(response.body().getItems());

                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(ArchivePresenter.class.getSimpleName(),
                            String.format("Error on requestArchiveProperties: %s", response.toString()));
                }

                // Runs after success and after an error body, but not in onFailure.
                getMvpView().showEmptyListMessage(archiveAdapter.getItemCount() == 0);
            }

            @Override
            public void onFailure(Call<EntityCollectionResponse<Property>> call, Throwable t) {
                requesting = false;
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(ArchivePresenter.class.getSimpleName(),
                        String.format("Error on requestArchiveProperties onFailure: %s", CommonUtils.toJson(t)));
            }
        };

        getDataManager().listArchiveProperty(cursor, callback);
    }

    private void unarchiveProperty(long propertyId) {
        // A cancelled dialog or an already finished change leaves -1, and then nothing is sent.
        if (positionToChange == -1)
            return;

        this.getMvpView().showLoading();

        Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                getMvpView().hideLoading();

                if (response.body() != null && response.body().getCode() == HttpURLConnection.HTTP_OK) {
                    // Removes by stored position, not by id, so the row must still sit at that
                    // index; a refresh in between changes which row the index names.
                    archiveAdapter.removeItem(positionToChange);
                    positionToChange = -1;
                    getMvpView().showEmptyListMessage(archiveAdapter.getItemCount() == 0);
                    // Tells the caller of the activity that the archive changed.
                    getMvpView().setResultCode(Activity.RESULT_OK);

                } else {
                    // positionToChange stays set on error bodies and on failures.
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(ArchivePresenter.class.getSimpleName(),
                            String.format("Error on unarchiveProperty: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(ArchivePresenter.class.getSimpleName(),
                        String.format("Error on unarchiveProperty onFailure: %s", CommonUtils.toJson(t)));
            }
        };

        getDataManager().unarchiveProperty(propertyId, callback);
    }

    private void deleteProperty(long propertyId) {
        // Same guard and flow as unarchiveProperty, but no result code is set.
        if (positionToChange == -1)
            return;

        this.getMvpView().showLoading();

        Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                getMvpView().hideLoading();

                if (response.body() != null && response.body().getCode() == HttpURLConnection.HTTP_OK) {
                    archiveAdapter.removeItem(positionToChange);
                    positionToChange = -1;
                    getMvpView().showEmptyListMessage(archiveAdapter.getItemCount() == 0);

                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(ArchivePresenter.class.getSimpleName(),
                            String.format("Error on deleteProperty: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(ArchivePresenter.class.getSimpleName(),
                        String.format("Error on deleteProperty onFailure: %s", CommonUtils.toJson(t)));
            }
        };

        getDataManager().deleteProperty(propertyId, callback);
    }
}
