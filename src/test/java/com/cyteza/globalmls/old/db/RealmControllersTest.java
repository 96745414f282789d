package com.cyteza.globalmls.old.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyteza.globalmls.old.core.enums.PropertyTypeEnum;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.controllers.CollaboratorsController;
import com.cyteza.globalmls.old.db.controllers.OfflinePropertiesController;
import com.cyteza.globalmls.old.db.controllers.PropertiesClickedController;
import com.cyteza.globalmls.old.db.controllers.PropertyOnBakingController;
import com.cyteza.globalmls.old.db.controllers.SearchFilterControler;
import com.cyteza.globalmls.old.db.model.CollaboratorsWrapper;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.OwnerWrapper;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.cyteza.globalmls.old.db.model.UserWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The Realm-backed controllers keep and return what the app stores. */
@RunWith(RobolectricTestRunner.class)
public class RealmControllersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void agentInSessionIsSavedAndReturned() {
        AgentController agents = new AgentController(context);
        UserWrapper agent = new UserWrapper();
        agent.setId(41);
        agent.setEmail("ana@x.mx");
        assertTrue(agents.setAgent(agent));
        assertEquals("ana@x.mx", new AgentController(context).getAgent().getEmail());
        agents.setNotificationCounter(3);
        assertEquals(3, agents.getNotificationCounter());
        UserWrapper next = new UserWrapper();
        next.setId(42);
        agents.setAgent(next); // a new agent clears the old one and the session's counter
        assertEquals(42, agents.getAgent().getId());
        assertEquals(0, agents.getNotificationCounter());
    }

    @Test
    public void mapFiltersAreKept() {
        SearchFilterControler filters = new SearchFilterControler(context);
        filters.deteleAll();
        SearchFilters map = filters.getSearchFilterForMap();
        assertTrue(map.isFiltersForMap());
        assertEquals(1, map.getPropertyToShow());
        map.setBedroomsNumber(2);
        filters.setSearchFilterForMap(map);
        assertEquals(2, new SearchFilterControler(context).getSearchFilterForMap().getBedroomsNumber());
        assertEquals(5, filters.getSearchFilterForList().getBedroomsNumber());
    }

    @Test
    public void draftPropertyIsKeptAndReturned() {
        PropertyOnBakingController baking = new PropertyOnBakingController(context);
        OfflinePropertiesController offline = new OfflinePropertiesController(context);
        offline.deleteAll();
        PropertyInfoWrapper info = new PropertyInfoWrapper();
        info.setCreateDate(1700);
        baking.setPropertyOnBaking(new CompleteRealStateInfo(info));
        OwnerWrapper owner = new OwnerWrapper();
        owner.setName("Luis");
        baking.updateClientInfo(owner);
        offline.updateOfflineProperty(baking.getPropertyOnBaking());
        offline.updateOfflineProperty(baking.getPropertyOnBaking()); // the same draft saved again replaces the first
        assertEquals(1, offline.getOfflineProperties().size());
        CompleteRealStateInfo draft = offline.getCompleteRealStateByCreateDate(1700L);
        assertEquals("Luis", draft.getOwnerWrapper().getName());
        assertEquals(1, offline.getUnstoredOfflineProperties().size());
        baking.deletePropertyOnBaking();
        assertNull(baking.getPropertyOnBaking());
    }

    @Test
    public void withNoDraftAFrontImageIsRefusedAndTheStoreStaysUsable() {
        PropertyOnBakingController baking = new PropertyOnBakingController(context);
        baking.deletePropertyOnBaking();
        assertFalse(baking.setNewFrontImage("/photos/front.jpg"));
        assertNull(baking.getPropertyOnBaking());
    }

    @Test
    public void queriesMatchStoredValues() {
        OfflinePropertiesController offline = new OfflinePropertiesController(context);
        offline.deleteAll();
        int[][] typeAndOffering = {{PropertyTypeEnum.HOUSE.ordinal(), 0}, {PropertyTypeEnum.APPARTMENT.ordinal(), 0},
                {PropertyTypeEnum.HOUSE.ordinal(), 1}, {PropertyTypeEnum.OFFICE.ordinal(), 0}};
        for (int[] t : typeAndOffering) {
            PropertyInfoWrapper info = new PropertyInfoWrapper();
            info.setPropertyType(t[0]);
            info.setOperationType(t[1]);
            offline.addOfflineProperty(new CompleteRealStateInfo(info));
        }
        // 7: house or apartment for the offering; a type: that type and offering; 8: all
        assertEquals(2, offline.getOfflinePropertiesByPropertyTypeAndOfferingType(7, 0).size());
        assertEquals(1, offline.getOfflinePropertiesByPropertyTypeAndOfferingType(PropertyTypeEnum.HOUSE.ordinal(), 1).size());
        assertEquals(4, offline.getOfflinePropertiesByPropertyTypeAndOfferingType(8, 1).size());

        PropertiesClickedController clicked = new PropertiesClickedController(context);
        clicked.deleteAll();
        clicked.addPropertyId(7);
        assertTrue(clicked.isPropertyClicked(7L));
        assertFalse(clicked.isPropertyClicked(8L));

        CollaboratorsController collaborators = new CollaboratorsController(context);
        collaborators.setCollaborators(Arrays.asList(new CollaboratorsWrapper("Ana", "Ruiz", "ana@x.mx", null, "55", 1),
                new CollaboratorsWrapper("Luis", "Paz", "luis@x.mx", null, "56", 2)));
        assertEquals(2, collaborators.getCollaborators().size());
    }
}
