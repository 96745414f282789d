/*
 * Checks lead statistics per property, first through the data manager's office call and then on
 * PropertyIndicatorCrmActivity. For the first property it waits for three leads and checks that
 * date headers appear only where the date changes. It then expands a lead's contacts to check the
 * dial intent, selects the third tab and waits for a single lead. The same intent is reused with
 * the second property, whose second tab shows the empty shared-list text.
 */
package com.cyteza.globalmls.ui.crm.property_indicator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.Screen;
import com.cyteza.globalmls.data.db.model.manage.property.LeadInfo;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.ui.crm.CrmTests;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.Await;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PropertyIndicatorCrmActivityTest extends CrmTests {

    @Test
    public void leadInfoPerPropertyOpensItsLeadsByTypeWithDateHeaders() {
        // The indicators tab lists the office's properties with their lead counts.
        EntityCollectionResponse<LeadInfo> infos = await(c -> dataManager.listLeadInfoByOffice(100, null, c));
        List<LeadInfo> items = infos.getItems();
        assertEquals(2, items.size());
        // The items are taken in the order the office call returns them: the first is treated as
        // the house and the second, later, as the flat.
        LeadInfo house = items.get(0);
        assertEquals(601, house.getPropertyLite().getId());
        assertEquals(3, house.getFavorites());
        assertEquals(1, house.getShared());
        assertEquals(1, house.getRequests());

        // CrmPresenter.onClickProperty opens it with the PropertyLite as JSON.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyIndicatorCrmActivity.class)
                .putExtra("PropertyObject", CommonUtils.toJson(house.getPropertyLite()));
        PropertyIndicatorCrmActivity activity = Screen.shown(Robolectric.buildActivity(PropertyIndicatorCrmActivity.class, intent)).get();
        RecyclerView list = activity.findViewById(R.id.PropertyIndicator_viewPage);
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        Screen.draw(activity);
        assertEquals(activity.getString(R.string.statistics), activity.getTitle().toString());
        // With an exact 480 by 1600 size, the three rows are expected to be children 0 to 2 in
        // adapter order.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Newest first; a header starts each date: the two leads of 25/11 share one.
        int header = activity.getResources().getDimensionPixelSize(R.dimen.sticky_header);
        RecyclerView.LayoutManager layout = list.getLayoutManager();
        // A header adds the sticky_header height to a row's top decoration; 0 means the row shares
        // its date with the row above.
        assertEquals(header, layout.getTopDecorationHeight(list.getChildAt(0)));
        assertEquals(0, layout.getTopDecorationHeight(list.getChildAt(1)));
        assertEquals(header, layout.getTopDecorationHeight(list.getChildAt(2)));

        // A lead's arrow shows its contacts; the phone dials code and number.
        list.getChildAt(0).findViewById(R.id.PropertyIndicatorItem_ivDrop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 480, 1600);
        View contacts = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.PropertyIndicatorItem_llContacts);
        assertEquals(View.VISIBLE, contacts.getVisibility());
        contacts.findViewById(R.id.PropertyIndicatorItem_ivAgentContactPhone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+525544332211", dial.getDataString());

        // The requested tab reloads with that type only; the shared tab of the flat has none.
        TabLayout tabs = activity.findViewById(R.id.PropertyIndicator_tlIndicators);
        // Tab index 2 is the requested type; the list reloads with only that type and comes back
        // with a single lead.
        tabs.getTabAt(2).select();
        Await.until(() -> list.getAdapter().getItemCount() == 1);

        LeadInfo flat = items.get(1);
        // The same intent is reused with only its PropertyObject extra replaced, so the property
        // is the only thing that differs for the second activity.
        intent.putExtra("PropertyObject", CommonUtils.toJson(flat.getPropertyLite()));
        activity = Screen.shown(Robolectric.buildActivity(PropertyIndicatorCrmActivity.class, intent)).get();
        ((TabLayout) activity.findViewById(R.id.PropertyIndicator_tlIndicators)).getTabAt(1).select();
        TextView empty = activity.findViewById(R.id.PropertyIndicator_tvEmptyList);
        Await.until(() -> empty.getVisibility() == View.VISIBLE);
        // The empty view must show the text specific to an empty shared list.
        assertEquals(activity.getString(R.string.empty_shared_list), empty.getText().toString());
    }
}
