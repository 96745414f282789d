package com.cyteza.globalmls.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.asgeirr.businesscard.BCardView;
import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.service.FetchUtilitiesService;
import com.cyteza.globalmls.ui.home.HomeActivity;
import com.cyteza.globalmls.ui.login.StartTest;
import com.cyteza.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileFromHomeTest {
    private BackendServer server;

    @After
    public void stopBackend() {
        server.stop();
        Await.settle();
    }

    /** The templates the launcher's utilities fetch stored, filled with the user's data and the office's website, on the profile Home's drawer opens. */
    @Test
    public void theStartsCardTemplatesShowTheUsersData() throws Exception {
        server = BackendServer.startWithSeed();
        HomeActivity home = StartTest.signedInHome("admin@centro.example", "admin123");
        // Robolectric records started services without running them, so the test takes the
        // recorded intent, checks that it names FetchUtilitiesService and runs that service itself
        // before the profile is opened.
        Intent fetch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FetchUtilitiesService.class.getName(), fetch.getComponent().getClassName());
        Robolectric.buildIntentService(FetchUtilitiesService.class, fetch).create().startCommand(0, 1);
        RecyclerView menu = home.findViewById(R.id.HomeNv_rvMenu);
        // RecyclerView only makes view holders for laid-out positions, so without this layout
        // findViewHolderForAdapterPosition(0) gives null.
        menu.layout(0, 0, 480, 2000);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();

        ProfileActivity profile = StartTest.next(home, ProfileActivity.class).get();
        ViewPager2 pager = profile.findViewById(R.id.Profile_vpBCards);
        // Waits for an adapter that holds exactly two cards before laying the pager out, since the
        // holder read below only exists for laid-out items.
        Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        pager.measure(800, 400);
        pager.layout(0, 0, 800, 400);
        // getChildAt(0) is the RecyclerView that ViewPager2 holds inside itself, and the card view
        // is read from the holder of page 0.
        BCardView card = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.BussinessCard_vBcard);
        assertEquals("Ana Torres", card.getCard().getName().getText());
        assertEquals("Directora", card.getCard().getWorkPosition().getText());
        assertEquals("https://centro.example", card.getCard().getWebSite().getText());
        // The website line's height is compared with zero tolerance, so any change to it fails the
        // test.
        assertEquals(7.55f, card.getCard().getWebSite().getHeight(), 0f);
    }
}
