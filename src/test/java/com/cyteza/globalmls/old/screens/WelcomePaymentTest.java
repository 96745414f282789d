/*
 * Signs in an agent before each test while the seeded backend runs. The first test opens the
 * welcome screen with PayModeFlag set and taps the subscription button, then waits for the refusal
 * alert and dismisses it. The screen must then finish with result code 14. The second test opens
 * the payment screen and checks that the terms text carries a clickable span covering exactly the
 * terms title.
 */
package com.cyteza.globalmls.old.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.old.activities.WelcomeActivity;
import com.cyteza.globalmls.old.activities.payment.PaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After sign-up an agent chooses to pay by PayPal; the billing stand-in answers unpaid; the payment screen opens. */
@RunWith(RobolectricTestRunner.class)
public class WelcomePaymentTest extends WithBackend {
    @Before
    public void signIn() {
        OldScreens.signedAgent(1);
    }

    @Test
    public void aPayPalAgreementIsRefusedAndTheScreenClosesUnpaid() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class).putExtra("PayModeFlag", true);
        WelcomeActivity welcome = Screen.shown(Robolectric.buildActivity(WelcomeActivity.class, intent)).get();
        welcome.findViewById(R.id.PayWayFragment_btnPayPalSuscription).performClick();
        // Passing null as the previous dialog means the first AlertDialog shown counts.
        AlertDialog refused = OldScreens.nextAlert(null);
        assertEquals("No se pudo iniciar el pago con PayPal", OldScreens.message(refused));

        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work posted by the button click, including finishing the
        // activity, runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
        assertEquals(14, shadowOf(welcome).getResultCode());
    }

    @Test
    public void thePaymentScreenOpensWithItsTermsLink() {
        PaymentActivity payment = Screen.shown(Robolectric.buildActivity(PaymentActivity.class)).get();
        Spanned link = (Spanned) ((TextView) payment.findViewById(R.id.Affiliation_tvLinkTermsAndConditions)).getText();
        // Index 0 takes the first clickable span; a text with no span throws here instead of
        // failing an assert.
        ClickableSpan terms = link.getSpans(0, link.length(), ClickableSpan.class)[0];
        // The span's start and end cut out exactly the linked substring, so a link that also
        // covers surrounding text fails.
        assertEquals(payment.getString(R.string.activity_title_terms_and_conditions), link.subSequence(link.getSpanStart(terms), link.getSpanEnd(terms)).toString());
    }
}
