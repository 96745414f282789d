/*
 * Looks up a property by the entered SKU through the data manager and turns the asynchronous reply
 * into view actions. onConfirmClicked shows loading, builds a Retrofit callback and sends the
 * request, and each callback path hides loading first. A found item opens AdEditorActivity with
 * the SKU and then finishes the host. A not-found code marks the SKU field wrong, and any other
 * outcome shows a communication error and logs it.
 */
package com.cyteza.globalmls.ui.dialog.sku;

import android.os.Bundle;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.ad_editor.AdEditorPresenter;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SkuDialogPresenter<V extends SkuDialogMvpView> extends BasePresenter<V>
        implements SkuDialogMvpPresenter<V> {

    @Override
    public void onConfirmClicked() {
        getMvpView().showLoading();
        Callback skuCallback = new Callback<EntityResponse<CompleteProperty>>() {
            @Override
            public void onResponse(Call<EntityResponse<CompleteProperty>> call, Response<EntityResponse<CompleteProperty>> response) {
                getMvpView().hideLoading();
                // Transport-level check: any HTTP status other than 200, or an empty body, counts
                // as a communication failure before the body's own code is read.
                if (response.code() != HttpURLConnection.HTTP_OK
                        || response.body() == null) {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(AdEditorPresenter.class.getSimpleName(),
                            String.format("Error on requestCompleteProperty onResponse: %s",
                                    response.toString()));
                    return;
                }

                // The body carries its own status code; for example, code 200 with a non-null item
                // means the SKU exists and the editor opens.
                if (response.body().getCode() == HttpURLConnection.HTTP_OK
                        && response.body().getItem() != null) {
                    // getEtSku is read again here, so the editor gets the field text as it is when
                    // the reply arrives, not when the request was sent.
                    showAdEditor(getMvpView().getEtSku());
                    getMvpView().finishActivity();
                } else if (response.body().getCode() == HttpStatusCode.NOT_EXISTS) {
                    getMvpView().validateTilSku(true, R.string.the_search_did_not_produce_any_results);
                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(AdEditorPresenter.class.getSimpleName(),
                            String.format("Error on requestCompleteProperty onResponse: %s",
                                    response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<CompleteProperty>> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(AdEditorPresenter.class.getSimpleName(),
                        String.format("Error on requestCompleteProperty onFailure: %s",
                                CommonUtils.toJson(t)));
            }
        };

        getDataManager().getCompletePropertyBySku(getMvpView().getEtSku(), skuCallback);
    }

    private void showAdEditor(String sku) {
        Bundle mBundle = new Bundle();
        mBundle.putString(Constants.SKU_KEY, sku);
        getMvpView().launchActivityForResult(AdEditorActivity.class, mBundle);
    }

}
