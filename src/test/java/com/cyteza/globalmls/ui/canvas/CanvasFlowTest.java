/*
 * Covers the banner canvas purchase path: designing a banner and saving it, property 601's cart
 * with deletion, shipping quotes and order creation, the payment page, the thank-you screen and
 * the orders tab. Screens are built from the intents the app itself starts, which started() waits
 * for and consumes. Other screens' answers are delivered by calling the cart fragment's
 * onActivityResult directly. Every price follows the banner price of 850 saved before each test.
 * Server effects are read from the server's store, and stopping the server forces the paths that
 * fall back to flat shipping.
 */
package com.cyteza.globalmls.ui.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.SignedInTest;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.Address;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.canvas.canvases_payable.CanvasesPayableFragment;
import com.cyteza.globalmls.ui.canvas_design.CanvasDesignActivity;
import com.cyteza.globalmls.ui.dialog.canvas_phone.CanvasPhoneDialog;
import com.cyteza.globalmls.ui.order_detail.OrderDetailActivity;
import com.cyteza.globalmls.ui.payable.PayableActivity;
import com.cyteza.globalmls.ui.payable.thank_you.ThankYouActivity;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.stubs.backend.BackendServer;
import com.cyteza.stubs.backend.CanvasRoutes;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class CanvasFlowTest extends SignedInTest {
    /**
     * Built per test on the application context; it sets the banner price and reads or edits the
     * signed-in account.
     */
    private DataManager dataManager;

    @Before
    public void setBannerPrice() {
        dataManager = new AppDataManager(RuntimeEnvironment.getApplication());
        // The asserted prices scale from this value: 850 × 2 = 1700 for the 2 m × 1 m design and
        // 850 × 4 = 3400 for 2 m × 2 m.
        dataManager.savePriceBanner(850);
    }

    private static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        // Polls with peek, which does not consume, because the start can follow background work.
        // The one-slot array gives the lambda somewhere to store the peeked intent.
        Await.until(() -> (next[0] = shadowOf(activity).peekNextStartedActivity()) != null);
        // Takes the intent out of the queue, so a later started() call waits for a newer start
        // rather than seeing this one again.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The cart of property 601, as the canvas screen opens it. */
    private static Intent cart() {
        // ORIGIN_CANVAS true opens the cart with the tab bar gone; the orders test passes false
        // and gets the tabs.
        return new Intent(RuntimeEnvironment.getApplication(), CanvasActivity.class)
                .putExtra("ORIGIN_CANVAS", true).putExtra("PropertyLightObject", 601L);
    }

    /** The cart's list once its three banners are in. */
    private static RecyclerView banners(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.FragmentCanvasPayable_rvBanners);
        // The wait ends only at exactly three banners, the cart's count before any deletion.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void designsATarpFromAPropertyAndSavesItForTheCart() throws Exception {
        // As the ad editor's launchCanvas starts it: the phone chosen in CanvasPhoneDialog, WhatsApp, the property.
        String property = "{\"office\":{\"id\":1,\"name\":\"Inmobiliaria Centro\",\"logo\":{\"thumbnail\":\"https://img.example/logo.png\"}},"
                + "\"property\":{\"id\":601,\"officeId\":1,\"offering\":\"SALE\",\"type\":\"HOUSE\",\"address\":{\"colony\":\"Centro\",\"city\":\"Cuauhtémoc\"}}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CanvasDesignActivity.class)
                .putExtra("PHONE", "5555550101").putExtra("WHATSAPP", true).putExtra("PROPERTY", property);
        CanvasDesignActivity activity = Screen.shown(Robolectric.buildActivity(CanvasDesignActivity.class, intent)).get();
        ViewPager2 pager = activity.findViewById(R.id.CanvasDesign_vpCanvas);
        // The pager offers eight designs, and the first, 2 m × 1 m, is priced 850 × 2 = 1700.
        assertEquals(8, pager.getAdapter().getItemCount());
        assertEquals("2m X 1m", text(activity, R.id.CanvasDesign_tvType));
        assertEquals("$1700.0", text(activity, R.id.CanvasDesign_tvPrice));
        // Jumps to design 6 without animation; idling runs the page-change work that updates the
        // size and price labels.
        pager.setCurrentItem(6, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2m x 2m", text(activity, R.id.CanvasDesign_tvType));
        assertEquals("$3400.0", text(activity, R.id.CanvasDesign_tvPrice));

        View screen = activity.getWindow().getDecorView();
        // Measuring, laying out and drawing the window at 480×800 gives the design view a real
        // width, which the saved image's size is compared with.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        screen.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));

        activity.findViewById(R.id.CanvasDesign_btnConfirm).performClick();
        // Advancing the main clock by 5 s runs the posted and delayed work confirm starts, before
        // waiting for the cart to open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent cart = started(activity);
        assertEquals(CanvasActivity.class.getName(), cart.getComponent().getClassName());
        assertTrue(cart.getBooleanExtra("ORIGIN_CANVAS", false));
        assertEquals(601L, cart.getLongExtra("PropertyLightObject", 0));
        // The saved 2 × 2 banner carries the 3400 unit price, status 0, and an image stored under
        // the server's own URL.
        JsonObject saved = server.store().first("banners", b -> b.get("width").getAsDouble() == 2 && b.get("height").getAsDouble() == 2);
        assertEquals(3400.0, saved.get("unitPrice").getAsDouble(), 0);
        assertEquals(0, saved.get("status").getAsInt());
        assertTrue(saved.getAsJsonObject("image").get("thumbnail").getAsString().startsWith(server.url()));
        // The tarp image is the design as laid out: the item's width, square as the 2 m × 2 m canvas, drawn to its foot.
        BufferedImage image = ImageIO.read(new URL(saved.getAsJsonObject("image").get("thumbnail").getAsString()));
        int width = activity.findViewById(R.id.CanvasDesign_ccItem).getWidth();
        assertEquals(List.of(width, width), List.of(image.getWidth(), image.getHeight()));
        // Checks the bottom-left pixel (x 0, y width − 1) against a fixed colour, so the drawing
        // reaches the image's last row.
        assertEquals(0xff019380, image.getRGB(0, width - 1));
        // The same design again is answered 470, which the app takes as saved: the cart opens, no second banner.
        activity.findViewById(R.id.CanvasDesign_btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(CanvasActivity.class.getName(), started(activity).getComponent().getClassName());
        // find returns every match, so a size of 1 shows the repeated confirm added no banner.
        assertEquals(1, server.store().find("banners", b -> b.get("width").getAsDouble() == 2 && b.get("height").getAsDouble() == 2).size());
    }

    @Test
    public void theEditorsCanvasButtonOpensTheDesignWithThePhoneChosen() {
        AdEditorActivity editor = Screen.shown(Robolectric.buildActivity(AdEditorActivity.class, new Intent().putExtra("PropertyLightObject", 101L))).get();
        Await.until(() -> editor.findViewById(R.id.AdEditor_nsvDetail).getVisibility() == View.VISIBLE);
        editor.findViewById(R.id.AdEditor_fabCanvas).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The phone dialog is found by its fragment tag; getDialog gives the AlertDialog whose
        // views and buttons are clicked.
        AlertDialog phones = (AlertDialog) ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(CanvasPhoneDialog.TAG)).getDialog();
        phones.findViewById(R.id.DialogCanvasPhone_rbPhoneOffice).performClick();
        phones.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult design = shadowOf(editor).getNextStartedActivityForResult();
        // The editor starts the design for result with request 1007, passing the office phone
        // chosen in the dialog as PHONE.
        assertEquals(1007, design.requestCode);
        assertEquals("5555550101", design.intent.getStringExtra("PHONE"));
        CanvasDesignActivity activity = Screen.shown(Robolectric.buildActivity(CanvasDesignActivity.class, design.intent)).get();
        assertEquals(8, ((ViewPager2) activity.findViewById(R.id.CanvasDesign_vpCanvas)).getAdapter().getItemCount());
        assertEquals("$1700.0", text(activity, R.id.CanvasDesign_tvPrice));
    }

    @Test
    public void withoutAQuoteTheOrderTakesTheFlatShipping() {
        Account account = dataManager.getAccountSigned();
        // Clearing the office address and saving the account leaves nothing to quote, so the cart
        // falls back to its flat charge.
        account.getOffice().setAddress(null);
        dataManager.saveAccountSigned(account);
        CanvasActivity activity = Screen.shown(Robolectric.buildActivity(CanvasActivity.class, cart())).get();
        RecyclerView list = banners(activity);
        row(list, 0).findViewById(R.id.ItemCanvasPay_cbConfirmPayment).performClick();
        // Compared with the quoted total of 1813.x in the other tests, the flat charge comes out
        // about 1950 − 1813.8 ≈ 136 higher.
        assertEquals("Confirmar $1950.0", text(activity, R.id.FragmentCanvasPayable_tvConfirm));
        activity.findViewById(R.id.FragmentCanvasPayable_rlConfirm).performClick();
        started(activity);
        JsonObject order = server.store().first("orderBanners", o -> o.get("id").getAsLong() > 552); // the new one
        // The order records shipping as 1 here, against 0 when a quote was used.
        assertEquals(1, order.get("shipping").getAsInt());
        assertEquals(1950.0, order.get("totalPrice").getAsDouble(), 0);
    }

    @Test
    public void cartDeletesQuotesShippingAndCreatesTheOrder() {
        CanvasActivity activity = Screen.shown(Robolectric.buildActivity(CanvasActivity.class, cart())).get();
        assertEquals(View.GONE, activity.findViewById(R.id.Canvas_tab).getVisibility());
        RecyclerView list = banners(activity);
        // The delivery location starts as the office's address, which contains Madero.
        assertTrue(text(activity, R.id.FragmentCanvasPayable_tvLocation).contains("Madero"));

        row(list, 0).findViewById(R.id.ItemCanvasPay_ivDelete).performClick();
        confirm();
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        // The deletion, once confirmed, removes banner 501 from the server as well as from the
        // list, which drops to two rows.
        assertNull(server.store().byId("banners", 501));

        // The office's address is quoted: 90 + 8.5 a km over the ~2.8 km to the drop-off point.
        row(list, 0).findViewById(R.id.ItemCanvasPay_cbConfirmPayment).performClick();
        String withOffice = text(activity, R.id.FragmentCanvasPayable_tvConfirm);
        // The quote's distance gives varying cents, so the regex pins only the whole pesos: 90 +
        // 8.5 × 2.8 ≈ 113.8 of shipping.
        assertTrue(withOffice, withOffice.matches(".* \\$1813\\.\\d+"));
        // Another address is chosen (as AddressChooserActivity answers): farther, dearer.
        Address far = CommonUtils.toObject(CommonUtils.toJson(dataManager.getAccountSigned().getOffice().getAddress()), Address.class);
        far.getLocation().setLatitude(19.5f);
        Fragment cartFragment = activity.getSupportFragmentManager().findFragmentByTag(CanvasesPayableFragment.TAG);
        // Delivers request 24 with the address as JSON under AddressObject straight to the cart
        // fragment, the way the address chooser answers.
        cartFragment.onActivityResult(24, Activity.RESULT_OK, new Intent().putExtra("AddressObject", CommonUtils.toJson(far)));
        // The wait ends when the confirm label differs from the office quote, meaning the new
        // address was quoted.
        Await.until(() -> !text(activity, R.id.FragmentCanvasPayable_tvConfirm).equals(withOffice));

        activity.findViewById(R.id.FragmentCanvasPayable_rlConfirm).performClick();
        Intent pay = started(activity);
        assertEquals(PayableActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(601L, pay.getLongExtra("PropertyLightObject", 0));
        JsonObject order = server.store().first("orderBanners", o -> o.get("id").getAsLong() > 552); // the new one
        // The payment screen gets the payments URL of the order just created, keyed by its id.
        assertEquals(server.url() + "payments/" + order.get("id").getAsLong(), pay.getStringExtra("OrderBanner"));
        assertEquals(0, order.get("shipping").getAsInt());
        assertEquals(1, order.get("totalBanners").getAsInt());
        // A quoted order has shipping 0 and one banner, and the farther address makes it dearer
        // than the office quote.
        assertTrue(order.get("totalPrice").getAsDouble() > 1813);
    }

    @Test
    public void anAddressThatCannotBeQuotedShowsTheFlatShipping() {
        CanvasActivity activity = Screen.shown(Robolectric.buildActivity(CanvasActivity.class, cart())).get();
        RecyclerView list = banners(activity);
        row(list, 0).findViewById(R.id.ItemCanvasPay_cbConfirmPayment).performClick();
        Await.until(() -> text(activity, R.id.FragmentCanvasPayable_tvConfirm).matches(".* \\$1813\\.\\d+"));
        // The server stops only after a quote has shown, so the next quote request fails and the
        // label has to drop back to the flat total.
        server.stop();
        Fragment cartFragment = activity.getSupportFragmentManager().findFragmentByTag(CanvasesPayableFragment.TAG);
        cartFragment.onActivityResult(24, Activity.RESULT_OK, new Intent().putExtra("AddressObject",
                CommonUtils.toJson(dataManager.getAccountSigned().getOffice().getAddress())));
        Await.until(() -> text(activity, R.id.FragmentCanvasPayable_tvConfirm).equals("Confirmar $1950.0"));
    }

    @Test
    public void afterARotationTheCartStillPaysForTheProperty() {
        ActivityController<CanvasActivity> controller;
        // The stand-in answers once the test lets go of its store: the first screen's answers come after the turn.
        synchronized (server.store()) {
            // Recreating while the store is locked means the first instance gets no answers. The
            // rebuilt screen has to load the cart itself and keep the property id from its intent.
            controller = Screen.shown(Robolectric.buildActivity(CanvasActivity.class, cart())).recreate();
        }
        CanvasActivity activity = controller.get();
        Screen.draw(activity);
        Await.until(() -> ((RecyclerView) activity.findViewById(R.id.FragmentCanvasPayable_rvBanners)).getAdapter() != null);
        RecyclerView list = banners(activity);
        row(list, 0).findViewById(R.id.ItemCanvasPay_cbConfirmPayment).performClick();
        activity.findViewById(R.id.FragmentCanvasPayable_rlConfirm).performClick();
        // After the turn the payment intent still carries property 601.
        assertEquals(601L, started(activity).getLongExtra("PropertyLightObject", 0));
    }

    /** What the payment page leads the browser to: its refresh target, or the page itself. */
    private static String pageLeadsTo(String url) throws Exception {
        // Fetches the page and takes the first url=… up to a closing quote, as in a refresh tag.
        // Without a match the URL itself is returned.
        try (InputStream in = new URL(url).openStream()) {
            Matcher m = Pattern.compile("url=([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return m.find() ? m.group(1) : url;
        }
    }

    @Test
    public void paymentStaysUnpaidUntilPaidThenThanks() throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("officeId", 1);
        order.addProperty("status", 0);
        order.add("banners", com.google.gson.JsonParser.parseString("[{\"bannerId\":502,\"total\":1}]"));
        // The order is put straight into the store, unpaid, with banner 502; insert returns the
        // stored object carrying its new id.
        long id = server.store().insert("orderBanners", order).get("id").getAsLong();
        String url = server.url() + "payments/" + id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayableActivity.class)
                .putExtra("OrderBanner", url).putExtra("PropertyLightObject", 602L);
        PayableActivity activity = Screen.shown(Robolectric.buildActivity(PayableActivity.class, intent)).get();
        WebView web = activity.findViewById(R.id.Payable_wvPayment);
        // The payment screen loads the exact URL it was given.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // onPageFinished is called by hand with the page's target; while the order is unpaid
        // nothing starts and the screen stays open.
        shadowOf(web).getWebViewClient().onPageFinished(web, pageLeadsTo(url));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Once the store marks the order paid, the same call opens ThankYouActivity and banner
        // 502's status becomes 1.
        CanvasRoutes.markPaid(server.store(), id);
        shadowOf(web).getWebViewClient().onPageFinished(web, pageLeadsTo(url));
        Intent thanks = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
        assertEquals(1, server.store().byId("banners", 502).get("status").getAsInt());

        ThankYouActivity thankYou = Screen.shown(Robolectric.buildActivity(ThankYouActivity.class, thanks)).get();
        thankYou.findViewById(R.id.ThankYou_btnSeeOrders).performClick();
        Intent orders = shadowOf(thankYou).getNextStartedActivity();
        assertEquals(CanvasActivity.class.getName(), orders.getComponent().getClassName());
        // The default of true means this passes only if ORIGIN_CANVAS was passed explicitly as
        // false.
        assertFalse(orders.getBooleanExtra("ORIGIN_CANVAS", true));
        // A fresh thank-you screen is built from the same intent so the second button is tried on
        // its own.
        thankYou = Screen.shown(Robolectric.buildActivity(ThankYouActivity.class, thanks)).get();
        thankYou.findViewById(R.id.ThankYou_btnKeepBuying).performClick();
        Intent editor = shadowOf(thankYou).getNextStartedActivity();
        assertEquals(AdEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(602L, editor.getLongExtra("PropertyLightObject", 0));
    }

    @Test
    public void ordersTabListsTheOfficeOrdersAndOpensOne() {
        // ORIGIN_CANVAS false opens the orders side, where the tab bar is visible and tab 1 lists
        // the office's orders.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CanvasActivity.class).putExtra("ORIGIN_CANVAS", false);
        CanvasActivity activity = Screen.shown(Robolectric.buildActivity(CanvasActivity.class, intent)).get();
        TabLayout tabs = activity.findViewById(R.id.Canvas_tab);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.Orders_rvOrdersBanner);
        Await.until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.ItemOrders_llRoot).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        OrderDetailActivity shown = Screen.shown(Robolectric.buildActivity(OrderDetailActivity.class, detail)).get();
        assertEquals("551", text(shown, R.id.OrderDetail_tvId));
        // The detail formats the price with thousands grouping, two decimals and MXN, and lists
        // the order's single banner.
        assertEquals("$1,950.00 MXN", text(shown, R.id.OrderDetail_tvPrice));
        assertTrue(text(shown, R.id.OrderDetail_tvAddress).contains("Madero"));
        assertEquals(1, ((android.widget.LinearLayout) shown.findViewById(R.id.OrderDetail_llBanners)).getChildCount());
    }
}
