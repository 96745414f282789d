/*
 * Signs in an agent, builds ProfilePresenter around a proxy view that answers only getmContext
 * (with the application context) and returns null for every other method, then asks it to check
 * for a new payment. The test polls until the ticket PDF appears at the path built from Constants,
 * extracts the text of its first page with iText, and requires both the amount and the reference
 * number to be in it. A file that exists but holds other text still fails.
 */
package com.cyteza.globalmls.old.screens;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.interfaces.Profile;
import com.cyteza.globalmls.old.presenters.ProfilePresenter;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;

/** The agent's pending OXXO payment (Endpoints stand-in) is printed as its ticket PDF. */
@RunWith(RobolectricTestRunner.class)
public class OxxoTicketTest extends WithBackend {
    @Test
    public void aPendingOxxoPaymentIsWrittenAsItsTicket() throws Exception {
        OldScreens.signedAgent(1);
        Context app = RuntimeEnvironment.getApplication();
        // The old profile screen, the view of this presenter, is not in the tree.
        Profile.ViewProfile view = (Profile.ViewProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Profile.ViewProfile.class}, (proxy, method, args) -> method.getName().equals("getmContext") ? app : null);
        ProfilePresenter presenter = new ProfilePresenter(view);
        presenter.setContext(app);
        File ticket = new File(Constants.OxxoTicketPath + Constants.OxxoTicketFileName);

        presenter.verifyForNewConektaPayment();
        // The call is not assumed to finish synchronously, so the test polls for the file,
        // retrying Await.until up to three times, before opening it.
        OldScreens.slowly(ticket::exists);
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(ticket.getPath()), 1);
        // The extracted text is the assertion message, so a failure prints what the ticket
        // actually says.
        assertTrue(text, text.contains("$499") && text.contains("9300-1234-5678-9012"));
        // Reached only after the assertion passes; a failing assertion skips it.
        presenter.stopHandlers();
    }
}
