/*
 * Tests GetPropertiesAPIHandler end to end. Each test builds a request Bundle keyed by action,
 * sends it through the inherited send helper, and reads the reply Bundle's error code and JSON
 * body. Searches all use one house-for-sale filter and vary only the MLS flag, the brand flag and
 * an optional page cursor; their replies are parsed into CollectionResponsePropertyLite pages. The
 * shared handler is started before every test, while the last test runs its own handler to check
 * that stopping it with searches still queued delivers no replies.
 */
package com.cyteza.globalmls.old.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.belveno.model.communicationchannel.model.CollectionResponsePropertyLite;
import com.belveno.model.communicationchannel.model.FiltersDTO;
import com.belveno.model.communicationchannel.model.PropertyLite;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.enums.OfferingTypeEnum;
import com.cyteza.globalmls.old.core.enums.PropertyTypeEnum;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;

@RunWith(RobolectricTestRunner.class)
public class GetPropertiesAPIHandlerTest extends ApiHandlerTest {
    private static final long ADMIN = 1000;

    @Before
    public void startHandler() {
        // Rebuilt before every test, so each test sends to a freshly started handler that replies
        // through handlerResponse.
        apiHandler = new GetPropertiesAPIHandler(handlerResponse);
        apiHandler.start();
    }

    private Bundle search(boolean mls, int brand, String cursor) throws Exception {
        return send(searchRequest(mls, brand, cursor));
    }

    /** The bundle MapsModel.requestProperties sends. */
    private static Bundle searchRequest(boolean mls, int brand, String cursor) throws Exception {
        FiltersDTO filters = new FiltersDTO();
        filters.setFactory(new AndroidJsonFactory());
        filters.setPropertyType(PropertyTypeEnum.HOUSE.ordinal());
        filters.setOfferingType(OfferingTypeEnum.SALE.ordinal());
        filters.setMls(mls);
        Bundle bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.GetPropertiesWithFilters");
        bundle.putLong("Constants.AgentId", ADMIN);
        bundle.putInt("BrandFlag", brand);
        bundle.putString("Constants.ObjectFilters", filters.toPrettyString());
        // A null cursor asks for the first page, and a page's next token asks for the page after
        // it.
        bundle.putString("Constants.CursorKey", cursor);
        return bundle;
    }

    /**
     * Fails the test unless the reply's error code is 0, then parses the JSON stored under
     * RESPONSE_KEY as one page of results.
     */
    private static CollectionResponsePropertyLite page(Bundle reply) throws Exception {
        assertEquals(0, reply.getInt("ErrorCodeObject"));
        return new AndroidJsonFactory().fromString(reply.getString(Constants.RESPONSE_KEY), CollectionResponsePropertyLite.class);
    }

    @Test
    public void filteredSearchReturnsTheAdminsMatchingPropertiesPageByPage() throws Exception {
        for (int i = 0; i < 30; i++) {
            // The copy leaves the stored property 1100 unchanged, and removing the id lets each
            // insert get its own id, which the 31 distinct ids checked below depend on.
            JsonObject house = server.store().byId("properties", 1100).deepCopy();
            house.remove("id");
            server.store().insert("properties", house);
        }
        CollectionResponsePropertyLite first = page(search(false, 0, null));
        CollectionResponsePropertyLite second = page(search(false, 0, first.getNextPageToken()));

        // The 31 matches split into a full page of 25 and a last page of 6; only the first page
        // carries a token.
        assertEquals(25, first.getItems().size());
        assertNotNull(first.getNextPageToken());
        // 1100 and its 30 copies; the unpublished (1107) and archived (1108) houses are left out
        assertEquals(6, second.getItems().size());
        assertNull(second.getNextPageToken());
        Set<Long> ids = new HashSet<>();
        for (CollectionResponsePropertyLite page : new CollectionResponsePropertyLite[]{first, second}) {
            for (PropertyLite property : page.getItems()) {
                assertEquals(PropertyTypeEnum.HOUSE.ordinal(), (int) property.getPropertyType());
                assertEquals(OfferingTypeEnum.SALE.ordinal(), (int) property.getOperationType());
                ids.add(property.getId());
            }
        }
        // The set also proves that no property appears on both pages: 1 original plus 30 copies
        // gives 31.
        assertEquals(31, ids.size());
        // 1109 is left out as well; the next test finds it only in the MLS search.
        assertTrue(ids.contains(1100L) && !ids.contains(1107L) && !ids.contains(1108L) && !ids.contains(1109L));
    }

    @Test
    public void onlyNonMlsSearchesAreScopedToTheAdminAndTakeTheAgentsBrand() throws Exception {
        List<PropertyLite> own = page(search(false, 3, null)).getItems();
        List<PropertyLite> mls = page(search(true, 3, null)).getItems();

        assertEquals(1, own.size());
        assertEquals(1100L, (long) own.get(0).getId());
        // The non-MLS result reports brand 3, the brand that was sent, while the MLS item 1109
        // keeps its own brand 9.
        assertEquals(3, (int) own.get(0).getBrand());
        assertEquals(2, mls.size());
        assertEquals(1109L, (long) mls.get(1).getId());
        assertEquals(9, (int) mls.get(1).getBrand());
    }

    @Test
    public void archivingNeedsAnIdAndAnswersCodeOneOnlyOnce() throws Exception {
        Bundle archive = new Bundle();
        archive.putString("ActionObject", "Constants.ArchiveProperty");
        // Without a PropertyLightObject id, the archive request is refused with 400.
        assertEquals(400, send(archive).getInt("ErrorCodeObject"));

        archive.putLong("PropertyLightObject", 1100);
        // the id is echoed back only on code 1
        assertEquals(1100, send(archive).getLong("PropertyLightObject"));
        // Archiving the same property a second time is refused.
        assertEquals(400, send(archive).getInt("ErrorCodeObject"));

        archive.putString("ActionObject", "Constants.UnarchiveProperty");
        assertEquals(1100, send(archive).getLong("PropertyLightObject"));
    }

    /** A screen closed while its searches are still queued gets no answers, and the app doesn't crash. */
    @Test
    public void stoppingWithSearchesStillQueuedDropsTheirRepliesWithoutCrashing() throws Exception {
        int[] replies = {0};
        Throwable[] crash = {null};
        // Counts every reply posted to the main looper; the callback returns true, so each message
        // counts as handled.
        GetPropertiesAPIHandler searches = new GetPropertiesAPIHandler(new Handler(Looper.getMainLooper(), msg -> ++replies[0] > 0));
        // Records any exception thrown on the handler's own thread, so a crash there fails the
        // assertion below instead of going unseen.
        searches.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        searches.start();
        // the handler's thread is held busy until the searches are queued and the handler stopped
        Semaphore busy = new Semaphore(0);
        new Handler(searches.getLooper()).post(busy::acquireUninterruptibly);
        for (int i = 0; i < 3; i++) {
            searches.sendRequest(searchRequest(false, 0, null));
        }
        // Stopped while the three requests are still queued behind the blocked runnable.
        searches.stopHandler();
        busy.release();
        searches.join(10000);
        // Runs everything posted to the main looper, so any reply the handler sent would be
        // counted before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(searches.isAlive());
        assertNull(crash[0]);
        assertEquals(0, replies[0]);
    }
}
