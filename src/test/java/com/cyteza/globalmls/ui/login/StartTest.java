/*
 * Tests the app's start paths: the LogInActivity launcher and its sign-in errors, forgot password,
 * sign-out, a session the backend later refuses, and the splash screen reached by links. Other
 * test classes use it as well: signedInHome signs in through the real screen and returns the Home
 * it opens, and next waits until an activity starts a given screen, then builds that screen from
 * the exact intent. startBackend gives each test a fresh seeded server, and stopBackend stops it
 * and calls Await.settle. The helpers set text on the TextInputLayouts' EditTexts and then click,
 * so validation and requests run as they would from the UI.
 */
package com.cyteza.globalmls.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.old.SplashScreenActivity;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.ui.dialog.password.PasswordDialog;
import com.cyteza.globalmls.ui.home.HomeActivity;
import com.cyteza.stubs.backend.BackendServer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start as a person goes: the launcher LogInActivity, then Home, and back to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.startWithSeed();
    }

    @After
    public void stopBackend() {
        server.stop();
        Await.settle();
    }

    /**
     * Sets both fields, then clicks sign in; errors and the start of Home arrive later, so callers
     * wait for them.
     */
    private static void type(Activity login, String email, String password) {
        ((TextInputLayout) login.findViewById(R.id.til_email)).getEditText().setText(email);
        ((TextInputLayout) login.findViewById(R.id.til_password)).getEditText().setText(password);
        login.findViewById(R.id.btn_sign_in).performClick();
    }

    private static String error(Activity login, int field) {
        CharSequence error = ((TextInputLayout) login.findViewById(field)).getError();
        // null means the field shows no error, which the assertNull checks rely on.
        return error == null ? null : error.toString();
    }

    private static Activity login() {
        return Screen.shown(Robolectric.buildActivity(LogInActivity.class)).get();
    }

    /** The screen of that type the activity started (other starts, such as a permission request, passed over). */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // A one-slot array lets the lambda store the match, since locals captured by a lambda must
        // be effectively final.
        Intent[] found = new Intent[1];
        Await.until(() -> {
            // Drains started intents until one names the wanted class; intents with no component
            // or for another class are consumed and dropped, and Await.until repeats this until a
            // match appears.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity())
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        // The screen is built from the found intent, so its extras and data reach the new
        // activity.
        return Screen.shown(Robolectric.buildActivity(type, found[0]));
    }

    /** Home as the launcher opens it once the user signs in. */
    public static HomeActivity signedInHome(String email, String password) {
        Activity login = login();
        type(login, email, password);
        // The start of Home is how a successful sign-in is detected.
        return next(login, HomeActivity.class).get();
    }

    /**
     * With an email in the field, forgot password opens a confirm dialog; its positive button
     * sends the request, and the dialog is taken as the latest one shown.
     */
    private static void forgotPassword(Activity login, String email) {
        ((TextInputLayout) login.findViewById(R.id.til_email)).getEditText().setText(email);
        login.findViewById(R.id.tv_forgot_password).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void signInOpensHomeAndEachRefusalShowsItsMessage() {
        Activity login = login();
        // Empty fields fail locally: each field shows the required-field error.
        type(login, "", "");
        assertEquals(login.getString(R.string.error_field_required), error(login, R.id.til_email));
        assertEquals(login.getString(R.string.error_field_required), error(login, R.id.til_password));

        // An unknown email is refused with an error on the email field; the answer is
        // asynchronous, so the check polls.
        type(login, "nadie@centro.example", "admin123");
        Await.until(() -> login.getString(R.string.error_user_doesnt_exist).equals(error(login, R.id.til_email)));
        assertNull(error(login, R.id.til_password)); // typing cleared it
        // A known email with a wrong password puts the error on the password field and leaves the
        // email field clear.
        type(login, "admin@centro.example", "otra");
        Await.until(() -> login.getString(R.string.error_incorrect_password).equals(error(login, R.id.til_password)));
        assertNull(error(login, R.id.til_email));
        // A deactivated account is refused with a toast instead of a field error.
        type(login, "baja@norte.example", "inactivo123");
        Await.until(() -> login.getString(R.string.your_account_is_deactivated).equals(ShadowToast.getTextOfLatestToast()));

        // The right pair opens Home and leaves a session stored.
        type(login, "admin@centro.example", "admin123");
        next(login, HomeActivity.class);
        assertTrue(new AppDataManager(login).isUserInSession());
    }

    @Test
    public void forgotPasswordSendsTheResetThenHomeAsksForANewPassword() {
        Activity login = login();
        // An email with no account gets the not-found toast; one with an account gets the success
        // toast.
        forgotPassword(login, "nadie@centro.example");
        Await.until(() -> login.getString(R.string.accoun_not_exist).equals(ShadowToast.getTextOfLatestToast()));
        forgotPassword(login, "agente@centro.example");
        Await.until(() -> login.getString(R.string.mesage_request_password_success).equals(ShadowToast.getTextOfLatestToast()));

        // The sent reset leaves the reset flag set, so Home opens the password dialog after this
        // sign-in.
        HomeActivity home = signedInHome("agente@centro.example", "agente123");
        Await.until(() -> home.getSupportFragmentManager().findFragmentByTag("PasswordDialog") != null);
        PasswordDialog mandatory = (PasswordDialog) home.getSupportFragmentManager().findFragmentByTag("PasswordDialog");
        Dialog shown = mandatory.getDialog();
        Screen.draw(shown.getWindow().getDecorView());
        // Back must not dismiss the mandatory dialog: it stays showing and its fragment stays
        // added.
        shown.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.isShowing() && mandatory.isAdded());
    }

    @Test
    public void shareTheBusinessCardLink() {
        HomeActivity home = signedInHome("agente@centro.example", "agente123");
        home.findViewById(R.id.NavigationDrawerHeader_ivShareBc).performClick();
        // The share click starts a chooser whose EXTRA_INTENT is the send intent; the link ends in
        // 12, this agent's user id.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.cardsite.example/card/12", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aSignedAccountGoesStraightHomeAndARefusedSessionReturnsToSignIn() {
        // After this sign-in, a new launcher skips the form (there is no sign-in button) and goes
        // straight to Home.
        signedInHome("admin@centro.example", "admin123");
        ActivityController<LogInActivity> again = Screen.shown(Robolectric.buildActivity(LogInActivity.class));
        assertNull(again.get().findViewById(R.id.btn_sign_in));
        ActivityController<HomeActivity> home = next(again.get(), HomeActivity.class);

        // Deactivating user 11, the account signed in here, in the stub store makes the backend
        // refuse the session; pause and resume make Home check again, and it returns to sign-in
        // with the session cleared.
        server.store().first("users", u -> u.get("id").getAsLong() == 11).addProperty("active", false);
        home.pause().resume();
        next(home.get(), LogInActivity.class);
        assertFalse(new AppDataManager(home.get()).isUserInSession());
    }

    @Test
    public void signOutTellsTheBackendAndShowsSignIn() {
        HomeActivity home = signedInHome("admin@centro.example", "admin123");
        RecyclerView menu = home.findViewById(R.id.HomeNv_rvMenu);
        // The 2000 px height lets the menu bind row 11, the sign-out item, which clears the
        // session and opens sign-in.
        menu.layout(0, 0, 480, 2000);
        menu.findViewHolderForAdapterPosition(11).itemView.performClick();
        Activity login = next(home, LogInActivity.class).get();
        assertFalse(new AppDataManager(home).isUserInSession());
        // Signing in again shows the launcher still works after sign-out.
        type(login, "admin@centro.example", "admin123");
        next(login, HomeActivity.class);
    }

    private static void linkEndsOnTheStart(Intent link) {
        // Idling 3 s covers the splash's delay; sign-in must be the screen it then opens.
        Activity splash = Screen.shown(Robolectric.buildActivity(SplashScreenActivity.class, link)).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(splash, LogInActivity.class);
    }

    @Test
    public void aSplashClosedBeforeItsDelayOpensNothing() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.website.example/invites/abc"));
        ActivityController<SplashScreenActivity> splash = Screen.shown(Robolectric.buildActivity(SplashScreenActivity.class, link));
        // Destroying the splash before its delay ends must leave nothing started once the delay
        // would have passed.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void aDeepLinkReachesTheSplashAndEndsOnTheStart() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()); // as the manifest's FirebaseInitProvider does
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.website.example/invites/abc"));
        // The manifest routes this link to the splash screen.
        assertEquals(SplashScreenActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        linkEndsOnTheStart(link); // no old agent, as after the new sign-in

        // A stored old agent whose sign-in the backend refuses; the splash must still end on
        // sign-in.
        UserWrapper agent = new UserWrapper();
        agent.setId(1000);
        agent.setEmail("laura.mendez@inmobiliaria.example");
        agent.setPassword("0");
        AgentController agents = new AgentController(RuntimeEnvironment.getApplication());
        agents.setAgent(agent);
        linkEndsOnTheStart(link); // the old agent's sign-in refused
        // With another stored password the splash still ends on sign-in.
        agent.setPassword("32ebe1fb18be17169e52d5d4b1f0cd92");
        agents.setAgent(agent);
        linkEndsOnTheStart(link);
    }

    @Test
    public void aBrandedPropertyLinkEndsOnTheStart() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.website.example/xv/1100"));
        Activity splash = Screen.shown(Robolectric.buildActivity(SplashScreenActivity.class, link)).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the splash's 3 s, then the brand's 3 s
        next(splash, LogInActivity.class);
    }
}
