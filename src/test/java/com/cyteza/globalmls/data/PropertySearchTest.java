package com.cyteza.globalmls.data;

import static org.junit.Assert.assertEquals;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.ui.login.StartTest;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.stubs.backend.BackendServer;
import com.asgeirr.businesscard.GeoPt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class PropertySearchTest {

    private BackendServer server;
    private DataManager dm;
    private final List<Integer> pageSizes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSeed();
        dm = new AppDataManager(StartTest.signedInHome("admin@centro.example", "admin123"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The ids the search finds for the list source, from the default filters changed by the test, following every page. */
    private TreeSet<Long> search(ListSource source, Consumer<Filter> change) {
        Filter filter = CommonUtils.getDefaultFilters(PropertyTypeEnum.NONE, dm.getFilters());
        filter.setMls(source == ListSource.MLM);
        change.accept(filter);
        dm.updateFilters(filter);
        TreeSet<Long> ids = new TreeSet<>();
        pageSizes.clear();
        String[] cursor = {null};
        do {
            Object[] answer = new Object[1];
            Callback<EntityCollectionResponse<PropertyLite>> callback = new Callback<EntityCollectionResponse<PropertyLite>>() {
                @Override
                public void onResponse(Call<EntityCollectionResponse<PropertyLite>> call, Response<EntityCollectionResponse<PropertyLite>> response) {
                    answer[0] = response.body();
                }

                @Override
                public void onFailure(Call<EntityCollectionResponse<PropertyLite>> call, Throwable t) {
                    answer[0] = t;
                }
            };
            if (source == ListSource.AUTHORIZED) dm.querySharedPropertiesWithFilters(false, cursor[0], callback);
            else dm.queryPropertiesWithFilters(source, false, cursor[0], callback);
            Await.until(() -> answer[0] != null);
            EntityCollectionResponse<PropertyLite> page = (EntityCollectionResponse<PropertyLite>) answer[0];
            pageSizes.add(page.getItems().size());
            for (PropertyLite p : page.getItems()) ids.add(p.getId());
            cursor[0] = page.getNextPageToken();
        } while (cursor[0] != null);
        return ids;
    }

    private static TreeSet<Long> ids(long... ids) {
        TreeSet<Long> set = new TreeSet<>();
        for (long id : ids) set.add(id);
        return set;
    }

    /** The Filter's rules as the backend applies them: source and office, type, offering, price in the chosen currency, rooms, amenities, place. */
    @Test
    public void filterRules() {
        assertEquals(ids(103, 601, 602, 5001, 5002, 5003, 5004, 5005, 5006, 5007, 5008, 5009, 5010, 7130, 7131), search(ListSource.MY_LIST, f -> { }));
        assertEquals(Arrays.asList(6, 6, 3), pageSizes);
        assertEquals(ids(5015, 5016), search(ListSource.AUTHORIZED, f -> { }));
        assertEquals(ids(105, 5001, 5002, 5004, 5005, 5006, 5008, 5009, 5010, 5015, 5017), search(ListSource.MLM, f -> { }));
        assertEquals(ids(5001, 5006), search(ListSource.MLM, f -> f.setExclusivity(true)));

        assertEquals(ids(5001, 5015), search(ListSource.MLM, f -> { f.setType(PropertyTypeEnum.HOUSE); f.setOffering(OfferingTypeEnum.SALE); }));
        assertEquals(ids(5001, 5002, 5010, 5015), search(ListSource.MLM, f -> f.setType(PropertyTypeEnum.RESIDENTIAL)));
        // 250,000 USD is 5,012,500 MXN at the seed's rate
        assertEquals(ids(5001, 5006, 5015), search(ListSource.MLM, f -> { f.setDownLimitPrice(5000000); f.setUpLimitPrice(7000000); }));
        assertEquals(ids(5006, 5015), search(ListSource.MLM, f -> { f.setCurrency("USD"); f.setDownLimitPrice(240000); f.setUpLimitPrice(260000); }));

        assertEquals(ids(5001, 5010, 5015), search(ListSource.MLM, f -> { f.setBedrooms(3); f.setBathrooms(2); f.setParkingPlaces(2); }));
        assertEquals(ids(5001, 5010, 5015), search(ListSource.MLM, f -> f.addExtra("garden")));
        assertEquals(ids(5005), search(ListSource.MLM, f -> { f.setLocation(new GeoPt(19.4250f, -99.1610f)); f.setDistance(1000); }));
    }
}
