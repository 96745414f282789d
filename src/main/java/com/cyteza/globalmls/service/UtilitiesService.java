/*
 * Fetches currencies and price limits from the remote channel on a background worker, falls back
 * to built-in defaults where data is missing, then stores the results and broadcasts the
 * ready-to-start action. onHandleIntent builds its controllers and connection, assembles a
 * CurrencyWrapper list and a LimitPricesWrapper, and in the finally block sorts and persists them
 * before sending the broadcast. Each piece falls back on its own: a null currency list or null
 * price limits in an otherwise valid response replaces only that piece with its default.
 */
package com.cyteza.globalmls.service;

import android.app.IntentService;
import android.content.ContextWrapper;
import android.content.Intent;

import com.cyteza.backend.EndpointManager;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.db.controllers.CurrenciesController;
import com.cyteza.globalmls.old.db.controllers.LimitPricesController;
import com.cyteza.globalmls.old.db.model.CurrencyWrapper;
import com.cyteza.globalmls.old.db.model.LimitPricesWrapper;
import com.belveno.model.communicationchannel.Communicationchannel;
import com.belveno.model.communicationchannel.model.Currency;
import com.belveno.model.communicationchannel.model.MinMaxPrices;
import com.belveno.model.communicationchannel.model.UtilitiesResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UtilitiesService extends IntentService {
    /**
     * These fields are reassigned at the start of every onHandleIntent call, so nothing carries
     * over from one intent to the next.
     */
    private ContextWrapper context;
    private Communicationchannel connection;
    private CurrenciesController currenciesController;
    private LimitPricesController limitPricesController;
    
    public UtilitiesService() {
        super("UtilitiesService");
    }
    
    @Override
    protected void onHandleIntent(Intent intent) {
        context = new ContextWrapper(getApplicationContext());
        currenciesController = new CurrenciesController(context);
        limitPricesController = new LimitPricesController(context);
        // When this is null, the else branch below uses defaults for both currencies and limits.
        connection = EndpointManager.getComunicationChannelConectionWithTimeOut(getApplicationContext());
        List<CurrencyWrapper> list = new ArrayList<>();
        LimitPricesWrapper limitPricesWrapper = null;
        
        try {
            if (connection != null) {
                // A synchronous network call; an IOException here jumps straight to the catch and
                // skips the per-field fallbacks.
                UtilitiesResponse utilitiesResponse = connection.getUtilities().execute();
                
                if (utilitiesResponse != null) {
                    List<Currency> currencies = utilitiesResponse.getCurrencyList();
                    
                    if (currencies != null) {
                        for (Currency c : currencies) {
                            list.add(new CurrencyWrapper(c));
                        }
                    } else {
                        list.addAll(ModelUtils.getDefaultCurrencies());
                    }
                    
                    MinMaxPrices maxPrices = utilitiesResponse.getMaxPrices();
                    
                    if (maxPrices != null) {
                        limitPricesWrapper = new LimitPricesWrapper(maxPrices);
                    } else {
                        limitPricesWrapper = ModelUtils.getDefaultLimitPrices();
                    }
                } else {
                    limitPricesWrapper = ModelUtils.getDefaultLimitPrices();
                    list.addAll(ModelUtils.getDefaultCurrencies());
                }
            } else {
                limitPricesWrapper = ModelUtils.getDefaultLimitPrices();
                list.addAll(ModelUtils.getDefaultCurrencies());
            }
        } catch (IOException e) {
            e.printStackTrace();
            
            // Keeps limits that were set before the failure and takes the defaults only if none
            // were set; default currencies are appended to whatever was already collected.
            if (limitPricesWrapper == null) {
                limitPricesWrapper = ModelUtils.getDefaultLimitPrices();
            }
            
            list.addAll(ModelUtils.getDefaultCurrencies());
        } finally {
            // This block runs on every path, so the ready broadcast goes out even after a failure;
            // sorting here gives the stored currencies one order whether they came from the server
            // or from the defaults.
            Collections.sort(list, CurrencyWrapper.CurrencyComparator);
            currenciesController.setCurrencyList(list);
            
            // This is null only when an unchecked exception escaped before any assignment, and
            // storing is then skipped.
            if (limitPricesWrapper != null) {
                limitPricesController.setLimitPrices(limitPricesWrapper);
            }
            
            Intent ready = new Intent();
            ready.setAction(Constants.ActionReadyToStart);
            sendBroadcast(ready);
        }
    }
}
