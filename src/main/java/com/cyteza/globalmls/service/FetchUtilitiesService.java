/*
 * Fetches one application-utilities bundle from the remote common channel and stores its parts
 * locally. start queues the service, and onHandleIntent runs the call synchronously on the worker
 * thread. It then copies exchange rates, property price ranges, the price banner and card
 * templates into the currency helper and data manager. Exchange rates and ranges are written only
 * if they have not yet been updated today, while the banner and templates are overwritten on each
 * successful response. A network failure is printed and leaves stored data untouched.
 */
package com.cyteza.globalmls.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.model.complex.AppUtil;
import com.cyteza.globalmls.data.db.model.complex.CER;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.data.prefs.AppCurrencyHelper;
import com.cyteza.globalmls.data.prefs.CurrencyHelper;
import com.cyteza.globalmls.data.remote.API;
import com.cyteza.globalmls.data.remote.CommonChannelService;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class FetchUtilitiesService extends IntentService {

    public FetchUtilitiesService() {
        super("FetchUtilitiesService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FetchUtilitiesService.class);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        CommonChannelService service = API.createService(CommonChannelService.class);
        CurrencyHelper currencyHelper = new AppCurrencyHelper(getApplicationContext());
        DataManager dataManager = new AppDataManager(getApplicationContext());

        try {
            Call<EntityResponse<AppUtil>> call = service.getUtils();
            // execute blocks, which is acceptable because onHandleIntent already runs off the main
            // thread.
            Response<EntityResponse<AppUtil>> response = call.execute();

            // Any status other than OK, or a missing body or item, skips every save below.
            if (response.code() == HttpStatusCode.OK && response.body() != null && response.body().getItem() != null) {
                if (response.body().getItem().getCers() != null && !currencyHelper.isCurrencyUpdatedToday())
                    currencyHelper.saveCurrencies(response.body().getItem().getCers().toArray(new CER[]{}));

                if (response.body().getItem().getLimitPrice() != null && !dataManager.isRangeUpdatedToday())
                    dataManager.savePropertyRange( response.body().getItem().getLimitPrice().getPropertyRanges());

                if (response.body().getItem().getLimitPrice() != null)
                    dataManager.savePriceBanner( response.body().getItem().getLimitPrice().getBannerPrice());

                if (response.body().getItem().getbCard() != null)
                    dataManager.saveBCardTemplates( response.body().getItem().getbCard());
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
