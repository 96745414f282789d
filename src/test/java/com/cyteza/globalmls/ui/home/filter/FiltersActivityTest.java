/*
 * Tests the filters screen as Home opens it, and how Home reacts to the filters' result. The
 * server, Home and the intent Home sent for a result live in fields because the helpers share
 * them. filtersScreen records that intent in open, and reloaded hands it back to Home with
 * RESULT_OK and waits for the loader to hide. shown and firstPrice read Home's map carousel, so
 * the tests compare listing ids and the formatted price before and after filtering. The main test
 * runs the utilities service by hand, so currencies and price ranges exist before any filter is
 * chosen.
 */
package com.cyteza.globalmls.ui.home.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.service.FetchUtilitiesService;
import com.cyteza.globalmls.ui.home.HomeActivity;
import com.cyteza.globalmls.ui.home.HomeTest;
import com.cyteza.globalmls.ui.home.map.ResultPropertiesAdapter;
import com.cyteza.globalmls.ui.login.StartTest;
import com.cyteza.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FiltersActivityTest {

    private BackendServer server;
    private HomeActivity home;
    private ShadowActivity.IntentForResult open;

    @After
    public void tearDown() {
        server.stop();
        Await.settle();
    }

    /**
     * Collects ids in the carousel adapter's order, which is the order the assertions compare
     * against.
     */
    private List<Long> shown() {
        ResultPropertiesAdapter carousel = (ResultPropertiesAdapter) ((ViewPager2) home.findViewById(R.id.Map_vpPropertyResults)).getAdapter();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < carousel.getItemCount(); i++) ids.add(carousel.getItem(i).getId());
        return ids;
    }

    /** The price on the carousel's first card. */
    private String firstPrice() {
        // ViewPager2 keeps its RecyclerView as child 0; card 0 must already be laid out, or
        // findViewHolderForAdapterPosition returns null.
        RecyclerView cards = (RecyclerView) ((ViewPager2) home.findViewById(R.id.Map_vpPropertyResults)).getChildAt(0);
        return ((TextView) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.PropertyLite_tvPrice)).getText().toString();
    }

    /** The filters screen as Home's filters button opens it (request 34). */
    private FiltersActivity openFilters() {
        // Drops the controller; tests that need to recreate the activity use filtersScreen
        // instead.
        return filtersScreen().get();
    }

    private ActivityController<FiltersActivity> filtersScreen() {
        home.findViewById(R.id.SearchBar_btnFilters).performClick();
        // Kept so reloaded can deliver the result against the same intent Home started.
        open = shadowOf(home).getNextStartedActivityForResult();
        ActivityController<FiltersActivity> filters = Screen.shown(Robolectric.buildActivity(FiltersActivity.class, open.intent));
        shadowOf(Looper.getMainLooper()).idle();
        return filters;
    }

    /** Home answered by the filters screen: it reloads the search. */
    private List<Long> reloaded(FiltersActivity filters) {
        // The filters screen's result is not passed back to Home automatically, so the code is
        // checked here and then given to Home with receiveResult; no data intent is passed.
        assertEquals(Activity.RESULT_OK, shadowOf(filters).getResultCode());
        shadowOf(home).receiveResult(open.intent, Activity.RESULT_OK, null);
        // The loader hides once the reload completes, so the carousel is read only after that.
        Await.until(() -> home.findViewById(R.id.Map_pbLoader).getVisibility() == View.GONE);
        return shown();
    }

    /** Vivienda shows price and offering; type, offering, currency, price range and rooms chosen and applied; Home reloads with only the matching listing, its price converted; reset clears them. */
    @Test
    public void appliedFiltersNarrowHomesSearchAndResetClearsThem() throws Exception {
        server = BackendServer.startWithSeed();
        home = StartTest.signedInHome("admin@centro.example", "admin123");
        // The utilities the launcher fetches: currencies and price ranges
        Intent fetch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service the launcher queued does not run by itself in the test; its intent is run
        // through the IntentService controller, and the wait ends when the price ranges are marked
        // as updated today.
        Robolectric.buildIntentService(FetchUtilitiesService.class, fetch).create().startCommand(0, 1);
        Await.until(() -> new AppDataManager(home).isRangeUpdatedToday());
        HomeTest.locate(home);
        assertEquals(6, shown().size());
        // The nearest, 250,000 USD, at the seed's 20.05 MXN per USD
        assertEquals(5006L, (long) shown().get(0));
        // 250,000 × 20.05 = 5,012,500, formatted as "$5,012,500.00 MXN".
        assertEquals("$5,012,500.00 MXN", firstPrice());

        FiltersActivity filters = openFilters();
        // Vivienda (houses and apartments) has its price range: the price and the offering show
        filters.findViewById(R.id.Filters_ctDwelling).performClick();
        // The price block appears only after the dwelling category is chosen, and not at once,
        // hence the wait.
        Await.until(() -> filters.findViewById(R.id.Filters_llPrice).getVisibility() == View.VISIBLE);
        assertTrue(filters.findViewById(R.id.Filters_mbtSell).isEnabled() && filters.findViewById(R.id.Filters_mbtLease).isEnabled());
        filters.findViewById(R.id.Filters_ctHouse).performClick();
        // The House selection is awaited before Sell is tapped.
        Await.until(() -> filters.findViewById(R.id.Filters_ctHouse).isSelected());
        filters.findViewById(R.id.Filters_mbtSell).performClick();
        // The currency field opens a dialog fragment tagged currencyDialog; the idle commits it so
        // the tag lookup succeeds.
        filters.findViewById(R.id.Filters_etCurrency).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog currencies = ((DialogFragment) filters.getSupportFragmentManager().findFragmentByTag("currencyDialog")).getDialog();
        ((EditText) currencies.findViewById(R.id.CurrencySelector_etSearch)).setText("USD");
        // Idling applies the search text to the currency list, so the test takes USD as row 0.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = currencies.findViewById(R.id.CurrencySelector_rvList);
        // Without a layout pass the RecyclerView has no view holders; the fixed 480×800 bounds
        // give it room to bind row 0.
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) filters.findViewById(R.id.Filters_etDownLimit)).setText("240000");
        ((EditText) filters.findViewById(R.id.Filters_etUpLimit)).setText("260000");
        // Three bedrooms with the 240,000–260,000 USD range leave one seeded listing, 5015.
        filters.findViewById(R.id.Filters_rbThreeBed).performClick();
        filters.findViewById(R.id.Filters_btnApply).performClick();
        assertEquals(Arrays.asList(5015L), reloaded(filters));
        // The card's price now shows in USD, inside the applied range.
        assertEquals("$259,352.00 USD", firstPrice());

        FiltersActivity again = openFilters();
        // A reopened filters screen shows the choices applied before.
        assertTrue(again.findViewById(R.id.Filters_ctHouse).isSelected());
        // Reset leaves the stored filter at type NONE, and the sum of its upper price limit and
        // bedroom count at 0.
        again.findViewById(R.id.Filters_btnReset).performClick();
        Filter reset = new AppDataManager(home).getFilters();
        assertEquals(PropertyTypeEnum.NONE, reset.getType());
        assertEquals(0, reset.getUpLimitPrice() + reset.getBedrooms(), 0);
        // Reset also ends with RESULT_OK, so Home reloads all six listings.
        assertEquals(6, reloaded(again).size());
    }

    /** The filters screen turned while the currency list is open: the list is open again. */
    @Test
    public void filtersTurnedWithTheCurrencyListOpen() throws Exception {
        server = BackendServer.startWithSeed();
        home = StartTest.signedInHome("admin@centro.example", "admin123");
        ActivityController<FiltersActivity> filters = filtersScreen();
        // Opens the currency dialog and idles so the fragment is committed before the recreate.
        filters.get().findViewById(R.id.Filters_etCurrency).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity as a rotation does; the fragment manager restores the
        // dialog under its tag.
        filters.recreate();
        assertNotNull(filters.get().getSupportFragmentManager().findFragmentByTag("currencyDialog"));
    }
}
