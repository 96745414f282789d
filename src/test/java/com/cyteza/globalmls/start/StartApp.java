/*
 * A runner rather than an assertion test: it starts the seeded backend, grants location
 * permissions, enables GPS, launches LogInActivity as a launcher would, and prints the visible
 * texts. It then runs the utilities service that the launch requested. If the start.signIn
 * property holds "e-mail:password", it types both values, taps sign in, and builds whichever
 * activity the login started. It feeds that activity a GPS fix, lets pending work settle and
 * prints again, then taps the mode button if there is one and prints a third time. The server is
 * stopped in finally even when a step throws.
 */
package com.cyteza.globalmls.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.service.FetchUtilitiesService;
import com.cyteza.globalmls.ui.login.LogInActivity;
import com.cyteza.stubs.backend.BackendServer;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of the test run): starts the backend stand-in with its seed, then the
 * launcher, and prints what the screen shows. With -Dstart.signIn=e-mail:password it signs in and prints the
 * screen that opens (Home, with the properties of the selected tab).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.startWithSeed();
        try {
            // The device: location allowed; once Home asks, its fix is at Mexico City's centre.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Both the location setting and the GPS provider are switched on, since a screen may
            // check either one.
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            // ACTION_MAIN makes the start look like a launch from the home screen.
            Activity screen = Screen.shown(Robolectric.buildActivity(LogInActivity.class, new Intent(Intent.ACTION_MAIN))).get();
            print(screen);
            // The host runs the service the start asked for: the utilities (currencies, price ranges, card templates).
            Intent fetch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // startCommand(0, 1) delivers the intent through the service's normal start path, with
            // flags 0 and start id 1.
            Robolectric.buildIntentService(FetchUtilitiesService.class, fetch).create().startCommand(0, 1);
            // The empty default means no sign-in; any value without ':' skips the whole branch as
            // well.
            String signIn = System.getProperty("start.signIn", "");
            if (signIn.contains(":")) {
                ((TextInputLayout) screen.findViewById(R.id.til_email)).getEditText().setText(signIn.substring(0, signIn.indexOf(':')));
                ((TextInputLayout) screen.findViewById(R.id.til_password)).getEditText().setText(signIn.substring(signIn.indexOf(':') + 1));
                screen.findViewById(R.id.btn_sign_in).performClick();
                // A separate variable for the lambda to capture, since screen is reassigned below
                // and so is not effectively final.
                Activity signing = screen;
                // peek leaves the intent queued; the get on the next line then takes it.
                Await.until(() -> shadowOf(signing).peekNextStartedActivity() != null);
                Intent next = shadowOf(screen).getNextStartedActivity();
                // The class is loaded by name from the started intent and built with that same
                // intent, so the run follows whatever screen the login chose.
                screen = Screen.shown(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)).get();
                Location here = new Location(LocationManager.GPS_PROVIDER);
                here.setLatitude(19.4326);
                here.setLongitude(-99.1332);
                // Android treats a Location without both a time and an elapsed-realtime value as
                // incomplete, so both are set.
                here.setTime(System.currentTimeMillis());
                here.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
                settle();
                print(screen);
                // The screen that opened may have no mode button; in that case the third print is
                // skipped.
                View mode = screen.findViewById(R.id.Home_btnMode);
                if (mode != null) {
                    mode.performClick();
                    settle();
                    print(screen);
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the backend answer and the main thread run what it posts, for two seconds. */
    private static void settle() throws InterruptedException {
        // Sleeping between idles lets other threads post their results, and each idle then runs
        // them on the main looper.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
        View root = screen.getWindow().getDecorView();
        // Measured and laid out at exactly 480 by 800, so that sizes and isShown are settled and
        // RecyclerView rows exist before printing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        print(root, "");
    }

    private static void print(View view, String indent) {
        // A hidden view returns at once, and so does every child of a hidden parent, because
        // isShown checks the ancestors too.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Buttons and edit texts are both TextViews, so they are only tagged here and printed
            // the same way.
            String kind = view instanceof android.widget.Button ? "[button] " : view instanceof android.widget.EditText ? "[field] " : "";
            // A text view with neither text nor hint prints nothing.
            if (text.length() > 0 || text.getHint() != null)
                System.out.println(indent + kind + text.getText() + (text.getHint() != null ? "  (" + text.getHint() + ")" : ""));
        } else if (view.getContentDescription() != null) {
            // A non-text view is printed only through its content description, in brackets.
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Indentation grows only under a RecyclerView, so list rows stand out while ordinary
            // nesting stays flat.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + (view instanceof RecyclerView ? "  " : ""));
        }
    }
}
