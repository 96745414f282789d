package com.cyteza.globalmls.ui.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyteza.globalmls.Await;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Account;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.dialog.status_prop.StatusPropertyBottomSheetDialog;
import com.google.android.gms.maps.model.LatLng;
import com.utils.security.MHash;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts one search screen in the slot Home gives it (HomeActivity enters the build later) and answers
 * its HomeActivityListener calls as HomePresenter does: a query through the data manager, paged by the
 * answer's cursor, handed back with setPropertiesResult; a status pick stored in the filters.
 */
public class SearchHost extends BaseActivity<MvpPresenter> implements HomeActivityListener,
        StatusPropertyBottomSheetDialog.StatusPropertyDialogListener {

    public static Fragment fragment;
    public final List<Long> opened = new ArrayList<>();
    public int locationRequests, statusClicks, queries;
    private DataManager dataManager;
    private String cursor;

    /**
     * Signs the seed's user in (as LogInPresenter saves the account), selects the list source as Home's tabs do
     * and looks at the city's centre at zoom 12.
     */
    public static DataManager signIn(String email, String password, ListSource source) {
        DataManager dm = new AppDataManager(RuntimeEnvironment.getApplication());
        Object[] answer = new Object[1];
        dm.signIn(email, MHash.md5(password), new Callback<EntityResponse<Account>>() {
            @Override
            public void onResponse(Call<EntityResponse<Account>> call, Response<EntityResponse<Account>> response) {
                answer[0] = response.body().getItem();
            }

            @Override
            public void onFailure(Call<EntityResponse<Account>> call, Throwable t) {
                answer[0] = t;
            }
        });
        Await.until(() -> answer[0] != null);
        dm.saveAccountSigned((Account) answer[0]);
        dm.setListSourceSelected(source);
        Filter filter = dm.getFilters();
        filter.setMls(source == ListSource.MLM);
        dm.updateFilters(filter);
        dm.updateLocationInFilters(new LatLng(19.4326, -99.1332), 0, 12f);
        return dm;
    }

    /** Shows the screen as Home puts it in its slot. */
    public static SearchHost start(Fragment screen) {
        fragment = screen;
        return Robolectric.buildActivity(SearchHost.class).setup().get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        dataManager = new AppDataManager(this);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Override
    protected void setUp() {
    }

    @Override
    public void queryPropertiesFromChild(boolean reset) {
        if (reset) cursor = null;
        queries++;
        Callback<EntityCollectionResponse<PropertyLite>> callback = new Callback<EntityCollectionResponse<PropertyLite>>() {
            @Override
            public void onResponse(Call<EntityCollectionResponse<PropertyLite>> call, Response<EntityCollectionResponse<PropertyLite>> response) {
                EntityCollectionResponse<PropertyLite> body = response.body();
                boolean last = body.getNextPageToken() == null;
                cursor = body.getNextPageToken();
                ((HomeFragmentListener) fragment).setPropertiesResult(body.getItems() == null ? new ArrayList<>() : body.getItems(), last, reset);
            }

            @Override
            public void onFailure(Call<EntityCollectionResponse<PropertyLite>> call, Throwable t) {
                throw new AssertionError(t);
            }
        };
        ListSource source = dataManager.getListSourceSelected();
        boolean listActive = !(fragment instanceof com.cyteza.globalmls.ui.home.map.MapFragment);
        if (source == ListSource.AUTHORIZED) dataManager.querySharedPropertiesWithFilters(listActive, cursor, callback);
        else dataManager.queryPropertiesWithFilters(source, listActive, cursor, callback);
    }

    @Override
    public void onStatusClicked(int statusId) {
        statusClicks++;
        dataManager.updateStatusInFilters(statusId == R.id.StatusProperty_btnDraft ? StatusTypeEnum.DRAFT
                : statusId == R.id.StatusProperty_btnNew ? StatusTypeEnum.READY
                : statusId == R.id.StatusProperty_btnHidden ? StatusTypeEnum.HIDDEN
                : statusId == R.id.StatusProperty_btnExpired ? StatusTypeEnum.EXPIRED : StatusTypeEnum.ANNOUNCED);
        ((HomeFragmentListener) fragment).onChangeStatus();
        queryPropertiesFromChild(true);
    }

    @Override
    public void onFamAddPropertyClicked() {
    }

    @Override
    public void onItemClicked(long id, boolean result) {
        opened.add(id);
    }

    @Override
    public void onStatusButtonClicked() {
        StatusPropertyBottomSheetDialog.getInstance().show(getSupportFragmentManager(), "StatusPropertyBottomSheetDialog");
    }

    @Override
    public void requestLocationFromChild() {
        locationRequests++;
    }
}
