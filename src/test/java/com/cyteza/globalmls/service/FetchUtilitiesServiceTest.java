/*
 * Starts the seeded backend before each test and starts FetchUtilitiesService the way the app
 * does, then runs the captured intent's onHandleIntent directly. The test waits until the data
 * manager reports ranges updated today, then checks the currencies, the price banner, a house sale
 * range and the card templates. It then edits currencies and ranges in the server's store and runs
 * the service a second time. The first values must remain, since the update already ran that day.
 */
package com.cyteza.globalmls.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.complex.PropertyRange;
import com.cyteza.globalmls.data.prefs.AppCurrencyHelper;
import com.cyteza.globalmls.data.remote.APICallback;
import com.cyteza.stubs.backend.BackendServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class FetchUtilitiesServiceTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSeed();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the service as the app does and runs the intent it was started with. */
    private void runService() {
        FetchUtilitiesService.start(app);
        // Under Robolectric, start(app) only records the intent; taking it here makes the service
        // run with exactly what start put in it.
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(FetchUtilitiesService.class, intent).create().get().onHandleIntent(intent);
    }

    /**
     * Turns a callback-style DataManager call into a return value: onSuccess writes into a
     * one-element array that the lambda can reach, and Await.until polls until it is non-null.
     * onError does nothing, so an error or a null success leaves the wait to time out.
     */
    private <T> T read(java.util.function.Consumer<APICallback<T>> call) {
        Object[] result = new Object[1];
        call.accept(new APICallback<T>() {
            @Override
            public void onSuccess(T value) {
                result[0] = value;
            }

            @Override
            public void onError(Object error) {
            }
        });
        Await.until(() -> result[0] != null);
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    @Test
    public void savesTheUtilitiesOnceADay() {
        DataManager dataManager = new AppDataManager(app);
        AppCurrencyHelper currencies = new AppCurrencyHelper(app);
        runService();
        // Saving is not assumed to be complete when onHandleIntent returns; the test waits for the
        // day flag instead.
        Await.until(dataManager::isRangeUpdatedToday);

        assertEquals(20.05f, currencies.getCurrency("MXN"), 0f);
        assertEquals(3, dataManager.getAllCurrencies().size());
        assertEquals(850.0, dataManager.getPriceBanner(), 0.0);
        PropertyRange house = read(c -> dataManager.getPropertyRanges(PropertyTypeEnum.HOUSE, OfferingTypeEnum.SALE, c));
        assertEquals(30000000.0, house.getMax(), 0.0);
        // Each poll re-reads the templates until two are stored, instead of trusting a single
        // read.
        Await.until(() -> read(dataManager::getBCardTemplates).size() == 2);

        // The server's rates change; a second start the same day keeps currencies and ranges.
        for (JsonObject o : server.store().find("currencies", o -> true)) o.addProperty("value", 99.0);
        for (JsonObject o : server.store().find("propertyRanges", o -> true)) o.addProperty("max", 1.0);
        // A second run on the same day; had it fetched again, MXN would read 99 and the house
        // maximum 1.
        runService();
        assertEquals(20.05f, currencies.getCurrency("MXN"), 0f);
        house = read(c -> dataManager.getPropertyRanges(PropertyTypeEnum.HOUSE, OfferingTypeEnum.SALE, c));
        assertEquals(30000000.0, house.getMax(), 0.0);
    }
}
