/*
 * Runs each background IntentService against a backend seeded fresh for every test, then checks
 * its effects in three places: the backend's store, the local controllers, and the broadcasts the
 * application recorded. Before each test, signIn fetches user 1000 through the endpoint client and
 * saves it with AgentController, so each service finds that agent in session. Every service is
 * created with buildIntentService and its onHandleIntent is called directly, so its work is
 * finished when the call returns and a test can assert right after. lastBroadcast reads the
 * recorded broadcasts newest first, which lets a test that runs a service twice see the second
 * run's answer.
 */
package com.cyteza.globalmls.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.belveno.model.communicationchannel.Communicationchannel;
import com.belveno.model.communicationchannel.model.DefaultResponse;
import com.cyteza.backend.EndpointManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.ImageFetcher;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.core.XmpUtil;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.controllers.CurrenciesController;
import com.cyteza.globalmls.old.db.controllers.LimitPricesController;
import com.cyteza.globalmls.old.db.controllers.OfflinePropertiesController;
import com.cyteza.globalmls.old.db.controllers.PropertyOnBakingController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.CurrencyWrapper;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.db.model.OwnerWrapper;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.stubs.backend.BackendServer;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The background services, each started with the intent its code reads, with an agent in session in Realm. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {
    /**
     * The Robolectric application that every controller, intent and broadcast check in a test
     * shares, so state written by one service is visible to the next within the same test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private Communicationchannel endpoints;

    @Before
    public void signIn() throws Exception {
        // A new seeded server for each test, so changes a test makes to the store do not carry
        // into the next test.
        server = BackendServer.startWithSeed();
        endpoints = EndpointManager.getComunicationChannelConection();
        // User 1000 becomes the agent in session; the upload test expects the created property's
        // agentId to be "1000" because of this line.
        new AgentController(app).setAgent(new UserWrapper(endpoints.getUser(1000L).execute().getUser()));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Walks the recorded broadcasts from the end, so it returns the most recent one with that
     * action, or null when there is none.
     */
    private Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    private JsonObject stored(String collection, long id) {
        return server.store().byId(collection, id);
    }

    /**
     * Gives 0 when no currency has type "MXN", so a missing peso fails the rate assertions instead
     * of throwing here.
     */
    private double mxnRate() {
        for (CurrencyWrapper currency : new CurrenciesController(app).getCurrencyList()) {
            if (currency.getType().equals("MXN")) {
                return currency.getValue();
            }
        }
        return 0;
    }

    @Test
    public void utilitiesServiceStoresCurrenciesAndPriceLimitsElseTheDefaults() {
        Intent intent = new Intent(app, UtilitiesService.class);
        // onHandleIntent is called on the created service directly, so the currencies and limits
        // are stored before the next line reads them.
        Robolectric.buildIntentService(UtilitiesService.class, intent).create().get().onHandleIntent(intent);
        // With the backend up, two currencies are expected, with the peso at 20.05.
        assertEquals(2, new CurrenciesController(app).getCurrencyList().size());
        assertEquals(20.05, mxnRate(), 0);
        // the backend's maximum prices, rounded to hundreds
        assertEquals(15000000, new LimitPricesController(app).getLimitPrices().getHouseMaxSellPrice(), 0);
        assertNotNull(lastBroadcast(Constants.ActionReadyToStart));

        // backend unreachable: the defaults are stored and the app may still start
        server.stop();
        // Without clearing, the broadcast from the first run would satisfy the later ReadyToStart
        // check even if the second run sent none.
        shadowOf(app).clearBroadcastIntents();
        Robolectric.buildIntentService(UtilitiesService.class, intent).create().get().onHandleIntent(intent);
        // The default peso rate is expected to be 19.0, unlike the 20.05 the backend gave.
        assertEquals(19.0, mxnRate(), 0);
        // the default currencies: euro, peso and dollar, once each
        List<String> types = new ArrayList<>();
        for (CurrencyWrapper currency : new CurrenciesController(app).getCurrencyList()) {
            types.add(currency.getType());
        }
        // Sorting makes the check independent of storage order; a duplicate type would add an
        // entry and fail the list equality.
        Collections.sort(types);
        assertEquals(Arrays.asList("EUR", "MXN", "USD"), types);
        // The default house limit expected when the backend is unreachable is 8300000.
        assertEquals(8300000, new LimitPricesController(app).getLimitPrices().getHouseMaxSellPrice(), 0);
        assertNotNull(lastBroadcast(Constants.ActionReadyToStart));
    }

    @Test
    public void uploadServiceCreatesTheDraftWithOwnerAndFilesOnTheBackend() throws Exception {
        // The shadow MimeTypeMap answers these two extensions from here on, so a lookup by
        // extension gives image/jpeg and application/pdf for the files below.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        File dir = app.getCacheDir();
        File photo = new File(dir, "fachada.jpg");
        // A real JPEG from the assets, so this photo decodes.
        Files.copy(app.getAssets().open("bullet.jpg"), photo.toPath(), REPLACE_EXISTING);
        File deed = new File(dir, "escritura.pdf");
        Files.write(deed.toPath(), "%PDF-1.4 escritura".getBytes());
        // a photo the phone can't decode (BitmapFactory answers null, as on a device)
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File damaged = new File(dir, "patio.jpg");
        Files.write(damaged.toPath(), "no es una imagen".getBytes());

        PropertyInfoWrapper info = new PropertyInfoWrapper();
        // Create date 4242 is the key used at the end to check that the offline copy was removed.
        info.setCreateDate(4242);
        info.setAskingPrice(3900000);
        info.setStreet("Av. Vallarta");
        CompleteRealStateInfo draft = new CompleteRealStateInfo(info);
        OwnerWrapper owner = new OwnerWrapper();
        owner.setName("Rosa");
        owner.setEmail("rosa@correo.example");
        draft.setOwnerWrapper(owner);
        draft.getPhotos().add(file(FileTypeEnum.IMAGE, photo));
        draft.getPhotos().add(file(FileTypeEnum.IMAGE, damaged));
        draft.getDocuments().add(file(FileTypeEnum.DEED, deed));
        // The front image is the first photo's local path; after upload the backend's frontImage
        // must equal that photo's thumbnail.
        draft.setNewFrontImage(photo.getAbsolutePath());
        // The draft is saved both as the property in progress, which the service reads, and as an
        // offline copy, which it is expected to delete.
        new PropertyOnBakingController(app).setPropertyOnBaking(draft);
        new OfflinePropertiesController(app).addOfflineProperty(draft);

        Intent intent = new Intent(app, PropertyUploadService.class);
        Robolectric.buildIntentService(PropertyUploadService.class, intent).create().get().onHandleIntent(intent);

        CompleteRealStateInfo uploaded = new PropertyOnBakingController(app).getPropertyOnBaking();
        // The id the backend assigned is read back from the property in progress that the service
        // rewrote.
        long id = uploaded.getPropertyInfoWrapper().getId();
        JsonObject property = stored("properties", id);
        assertEquals("1000", property.get("agentId").getAsString());
        assertEquals("Rosa", stored("owners", property.get("ownerId").getAsLong()).get("name").getAsString());
        String photoUrl = uploaded.getPhotos().get(0).getUrl();
        // After upload, each file URL points at the server's blob/serve path instead of the local
        // file.
        assertTrue(photoUrl.startsWith(server.url() + "blob/serve/"));
        assertEquals(uploaded.getPhotos().get(0).getThumbnail(), property.get("frontImage").getAsString());
        String deedUrl = uploaded.getDocuments().get(0).getUrl();
        // Three multimedia records are expected, two photos and the deed, so the photo that fails
        // to decode is still recorded; idProperty is compared as a string on both sides.
        assertEquals(3, server.store().find("multimedia", m -> m.get("idProperty").getAsString().equals(String.valueOf(id))).size());
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        // The deed is fetched back from its served URL, and its bytes must match what was written
        // locally.
        new ImageFetcher(app, 0).downloadUrlToStream(deedUrl, served);
        assertEquals("%PDF-1.4 escritura", served.toString());
        // the photo that can't be decoded is sent as it is, not as an empty file
        served.reset();
        new ImageFetcher(app, 0).downloadUrlToStream(uploaded.getPhotos().get(1).getUrl(), served);
        assertEquals("no es una imagen", served.toString());
        // the offline copy is gone, the end is broadcast
        assertFalse(new OfflinePropertiesController(app).existPropertyWithCreateDate(4242));
        // The action is the literal string "Constants.PropertyUploadedEnded", not a constant from
        // Constants, so it must match the service's string character for character.
        assertNotNull(lastBroadcast("Constants.PropertyUploadedEnded"));
    }

    /** A large 360° photo is uploaded resized, its panorama sizes in its XMP matching its new pixel size. */
    @Test
    public void uploadServiceSendsALarge360PhotoResizedWithMatchingPanoramaSizes() throws Exception {
        File sphere = new File(app.getCacheDir(), "sala360.jpg");
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        // A 4200x2100 bitmap compressed to JPEG at quality 80; write360 then tags it with panorama
        // sizes of 4200 by 2100.
        Bitmap.createBitmap(4200, 2100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, pixels);
        // The XMP claims 4200 by 2100; after upload the served image is expected to be 2100 wide,
        // half the original, with both width fields in its XMP also reading 2100.
        write360(sphere, pixels.toByteArray());
        CompleteRealStateInfo draft = new CompleteRealStateInfo(new PropertyInfoWrapper());
        // The draft only needs a create date and one spherical image for the service to upload it.
        draft.getPropertyInfoWrapper().setCreateDate(4343);
        draft.getSpherics().add(file(FileTypeEnum.SPHERICALIMAGE, sphere));
        new PropertyOnBakingController(app).setPropertyOnBaking(draft);

        Intent intent = new Intent(app, PropertyUploadService.class);
        Robolectric.buildIntentService(PropertyUploadService.class, intent).create().get().onHandleIntent(intent);

        File served = new File(app.getCacheDir(), "served.jpg");
        String url = new PropertyOnBakingController(app).getPropertyOnBaking().getSpherics().get(0).getUrl();
        // downloadUrlToStream returns true when the download succeeds; the file is then read back
        // for its size and XMP.
        assertTrue(new ImageFetcher(app, 0).downloadUrlToStream(url, new FileOutputStream(served)));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without decoding
        // pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(served.getAbsolutePath(), size);
        assertEquals(2100, size.outWidth);
        XMPMeta xmp = XmpUtil.extractXMPMeta(served.getAbsolutePath());
        // getPropertyInteger returns an Integer, unboxed here so assertEquals compares ints.
        assertEquals(2100, (int) xmp.getPropertyInteger(GPANO, "FullPanoWidthPixels"));
        assertEquals(2100, (int) xmp.getPropertyInteger(GPANO, "CroppedAreaImageWidthPixels"));
    }

    /**
     * The namespace URI of the panorama XMP properties, registered under the prefix GPano in
     * write360 before any property is set.
     */
    private static final String GPANO = "http://ns.google.com/photos/1.0/panorama/";

    /** Writes the JPEG with a photo sphere's XMP for a 4200x2100 panorama. */
    private static void write360(File file, byte[] jpeg) throws Exception {
        // The XMP toolkit needs the namespace registered before properties in it can be set.
        XMPMetaFactory.getSchemaRegistry().registerNamespace(GPANO, "GPano");
        XMPMeta xmp = XMPMetaFactory.create();
        // Equirectangular projection, with the cropped area equal to the full panorama starting at
        // 0,0, describes a full sphere that is not cropped.
        xmp.setProperty(GPANO, "ProjectionType", "equirectangular");
        xmp.setPropertyInteger(GPANO, "FullPanoWidthPixels", 4200);
        xmp.setPropertyInteger(GPANO, "FullPanoHeightPixels", 2100);
        xmp.setPropertyInteger(GPANO, "CroppedAreaImageWidthPixels", 4200);
        xmp.setPropertyInteger(GPANO, "CroppedAreaImageHeightPixels", 2100);
        xmp.setPropertyInteger(GPANO, "CroppedAreaLeftPixels", 0);
        xmp.setPropertyInteger(GPANO, "CroppedAreaTopPixels", 0);
        // writeXMPMeta reads the JPEG from the byte stream and writes it with the packet to the
        // file; a false result fails the test here.
        assertTrue(XmpUtil.writeXMPMeta(new ByteArrayInputStream(jpeg), new FileOutputStream(file), xmp));
    }

    /**
     * Builds a local multimedia entry whose URL is the file's absolute path; the type is stored as
     * the enum ordinal, so reordering FileTypeEnum changes the code stored.
     */
    private static MultimediaWrapper file(FileTypeEnum type, File file) {
        MultimediaWrapper m = new MultimediaWrapper();
        m.setFileType(type.ordinal());
        m.setUrl(file.getAbsolutePath());
        return m;
    }

    @Test
    public void updateServiceSendsTheDraftAndDownloadServiceBringsTheCompleteProperty() throws Exception {
        // Property 1102 comes complete from the backend, so the update sends a full draft with one
        // field changed.
        CompleteRealStateInfo draft = new CompleteRealStateInfo(endpoints.getCompleteProperties(1102L, 0L).execute());
        draft.getPropertyInfoWrapper().setAskingPrice(2750000);
        new PropertyOnBakingController(app).setPropertyOnBaking(draft);
        Intent update = new Intent(app, UpdatePropertyService.class);
        Robolectric.buildIntentService(UpdatePropertyService.class, update).create().get().onHandleIntent(update);
        // The store now holds the edited asking price, which shows the update reached the backend.
        assertEquals(2750000, stored("properties", 1102).get("askingPrice").getAsDouble(), 0);
        // The broadcast carries the backend's answer as JSON under RESPONSE_KEY; code 1 is
        // expected on success.
        DefaultResponse answer = new AndroidJsonFactory().fromString(
                lastBroadcast("Constants.UPDATE_PROPERTY").getStringExtra(Constants.RESPONSE_KEY), DefaultResponse.class);
        assertEquals(1, (int) answer.getCode());

        // a property the backend doesn't have: the draft is marked unavailable
        draft.getPropertyInfoWrapper().setId(99999);
        new PropertyOnBakingController(app).setPropertyOnBaking(draft);
        Robolectric.buildIntentService(UpdatePropertyService.class, update).create().get().onHandleIntent(update);
        assertEquals(0, new PropertyOnBakingController(app).getPropertyOnBaking().getPropertyInfoWrapper().getAvailability());

        // The property id goes in the "PropertyLightObject" extra as a long.
        Intent download = new Intent(app, PropertyDownloadService.class).putExtra("PropertyLightObject", 1102L);
        Robolectric.buildIntentService(PropertyDownloadService.class, download).create().get().onHandleIntent(download);
        // The complete property comes back as a JSON string in the "PropertyObject" extra and is
        // parsed with Utl_HttpClient.
        CompleteRealStateInfo downloaded = Utl_HttpClient.getObject(
                lastBroadcast("Constants.GetPropertyFromServer").getStringExtra("PropertyObject"), CompleteRealStateInfo.class);
        // The downloaded copy carries the asking price saved by the update earlier in this test.
        assertEquals(1102, downloaded.getPropertyInfoWrapper().getId());
        assertEquals(2750000, downloaded.getPropertyInfoWrapper().getAskingPrice(), 0);
        // Stored offline, the downloaded property can then be found by its id 1102.
        new OfflinePropertiesController(app).addOfflineProperty(downloaded);
        assertTrue(new OfflinePropertiesController(app).existPropertyWithId(1102));

        // unknown property: the answer carries neither property nor error code
        shadowOf(app).clearBroadcastIntents();
        // putExtra on the same intent replaces the earlier id.
        download.putExtra("PropertyLightObject", 99999L);
        Robolectric.buildIntentService(PropertyDownloadService.class, download).create().get().onHandleIntent(download);
        // getExtras returning null means the broadcast has no extras at all.
        assertNull(lastBroadcast("Constants.GetPropertyFromServer").getExtras());
    }

    @Test
    public void notificationServiceSetsTheCounterAndAsksTheMapMenuToRefresh() {
        AgentController agents = new AgentController(app);
        // Starting from 0 means the later count of 1 comes from this run.
        agents.setNotificationCounter(0);
        Intent intent = new Intent(app, UpdateNotificationListService.class).putExtra("IsFromMapFlag", true);
        Robolectric.buildIntentService(UpdateNotificationListService.class, intent).create().get().onHandleIntent(intent);
        // One unread notification in the seed gives a counter of 1.
        assertEquals(1, agents.getNotificationCounter());
        assertTrue(agents.idNeedUpdateNotification());
        assertNotNull(lastBroadcast("Constants.UpdateNotificationMenu"));

        // all read: the counter goes back to 0
        server.store().remove("notifications", 1200);
        // Reset so the next assertion shows that the second run set the refresh flag again.
        agents.setNeedUpdateNotification(false);
        Robolectric.buildIntentService(UpdateNotificationListService.class, intent).create().get().onHandleIntent(intent);
        assertEquals(0, agents.getNotificationCounter());
        assertTrue(agents.idNeedUpdateNotification());
    }

    @Test
    public void downloadFileServiceSavesTheDocumentUnderDocumentsOpi() throws Exception {
        MultimediaWrapper deed = new MultimediaWrapper();
        deed.setFileType(FileTypeEnum.DEED.ordinal());
        deed.setIdProperty(1100);
        // a failed download is neither broadcast nor kept for the next try
        deed.setUrl(server.url() + "blob/serve/99999");
        Intent failed = new Intent(app, DownloadFileService.class).putExtra(Constants.MULTIMEDIA_KEY, Utl_HttpClient.getString(deed));
        Robolectric.buildIntentService(DownloadFileService.class, failed).create().get().onHandleIntent(failed);
        // After the failed run, no OpenDocument broadcast carries a multimedia extra.
        assertNull(lastBroadcast("Constants.OpenDocument").getStringExtra(Constants.MULTIMEDIA_KEY));
        // Blob 1400 serves a PDF, checked by its header below.
        deed.setUrl(server.url() + "blob/serve/1400");
        Intent intent = new Intent(app, DownloadFileService.class).putExtra(Constants.MULTIMEDIA_KEY, Utl_HttpClient.getString(deed));
        Robolectric.buildIntentService(DownloadFileService.class, intent).create().get().onHandleIntent(intent);
        MultimediaWrapper local = Utl_HttpClient.getObject(
                lastBroadcast("Constants.OpenDocument").getStringExtra(Constants.MULTIMEDIA_KEY), MultimediaWrapper.class);
        File file = new File(local.getUrl());
        // The file is kept in a folder named OPI and named after the type and property id: deed,
        // 1100, pdf.
        assertEquals("OPI", file.getParentFile().getName());
        assertEquals("deed_1100.pdf", file.getName());
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("%PDF-1.4"));
    }

    @Test
    public void brochureServiceWritesThePdfOfTheDraftOrSaysWhatIsMissing() throws Exception {
        // As fetched, property 1100 is expected to fail brochure generation with code 400 and a
        // message naming the front image.
        CompleteRealStateInfo draft = new CompleteRealStateInfo(endpoints.getCompleteProperties(1100L, 0L).execute());
        new PropertyOnBakingController(app).setPropertyOnBaking(draft);
        Intent intent = new Intent(app, BrochureGeneratorService.class);
        Robolectric.buildIntentService(BrochureGeneratorService.class, intent).create().get().onHandleIntent(intent);
        Intent result = lastBroadcast("Constants.GeneratedBrochure");
        // Default 0, so a missing error code fails the assertion.
        assertEquals(400, result.getIntExtra("ErrorCodeObject", 0));
        assertTrue(result.getStringExtra("Constants.ErrorKeyResponse").contains(app.getString(R.string.front_image)));

        File photo = new File(app.getCacheDir(), "frente.jpg");
        // A real image from the assets is set as the new front image, which is all the second run
        // needs to produce a PDF.
        Files.copy(app.getAssets().open("background_bro.jpg"), photo.toPath(), REPLACE_EXISTING);
        draft.setNewFrontImage(photo.getAbsolutePath());
        new PropertyOnBakingController(app).setPropertyOnBaking(draft);
        Robolectric.buildIntentService(BrochureGeneratorService.class, intent).create().get().onHandleIntent(intent);
        // The broadcast's BrochureObject extra holds the path of the written PDF.
        File pdf = new File(lastBroadcast("Constants.GeneratedBrochure").getStringExtra(Constants.BrochureObject));
        // ISO-8859-1 maps each byte to one character, so reading binary PDF bytes as a string
        // cannot fail and keeps the header intact.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }
}
