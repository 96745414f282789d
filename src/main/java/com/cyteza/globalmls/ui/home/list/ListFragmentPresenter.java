/*
 * Keeps the list screen's state and drives its view. It owns the result adapter, reads the saved
 * filter and selected list source from the data manager, and decides which controls show. On
 * attach it installs the adapter, syncs the controls to the current source and status, and asks
 * for a cleared first page. Later pages come from riseToBottomOfList, throttled by a one-second
 * timer. Results are appended or replace the list in addResultToAdapter, which also records
 * whether the last page was reached.
 */
package com.cyteza.globalmls.ui.home.list;

import android.os.Handler;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class ListFragmentPresenter<V extends ListFragmentMvpView> extends BasePresenter<V> implements ListFragmentMvpPresenter<V> {

    private ResultPropertiesAdapter adapter;
    private ListSource listSource;
    private final List<PropertyLite> offlineList = new ArrayList<>();
    /**
     * Set from each result batch; when true, riseToBottomOfList asks for no more pages.
     */
    private boolean lastPage;
    /**
     * False for one second after a page request, so a burst of scroll callbacks at the bottom
     * triggers a single request.
     */
    private boolean canRequest = true;
    /**
     * Built with the no-argument constructor, so its delayed runnables run on the looper of the
     * thread that created the presenter.
     */
    private final Handler handlerTimer = new Handler();

    public ListFragmentPresenter() {
        adapter = new ResultPropertiesAdapter(this);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        getMvpView().setAdapter(adapter);

        updateView();

        getMvpView().requestPropertiesToActivity(true);
    }

    @Override
    public void onDetach() {
        adapter = null;
        listSource = null;
        super.onDetach();
    }

    private void updateView() {
        onChangeListSource();
        onChangeStatus();
    }

    private void updateExclusivityToggle(){
        // The exclusivity toggle shows only for the MLM source, and only then is it synced to the
        // saved filter; checking it in code can fire the group's listener and so reach
        // onExclusivityToggleChecked.
        getMvpView().setExclusivityToggleVisibility(listSource == ListSource.MLM);
        if (listSource == ListSource.MLM){
            getMvpView().setExclusivityToggleChecked(getDataManager().getFilters().isExclusivity());
        }
    }

    @Override
    public void addResultToAdapter(List<PropertyLite> list, boolean lastPage, boolean clear) {
        this.lastPage = lastPage;
        if (clear) {
            adapter.clear();
        }
        // Currency is set before addAll because addAll calls notifyDataSetChanged, and the rebound
        // cards convert their prices into this currency.
        adapter.setCurrency(getDataManager().getFilters().getCurrency());
        adapter.addAll(list);
        // Checks the total after adding: with clear false, an empty page on top of 20 shown items
        // keeps the empty message hidden.
        getMvpView().showEmptyListMessage(adapter.getItemCount() == 0);
    }

    @Override
    public void onChangeStatus() {
        StatusTypeEnum status = getDataManager().getFilters().getStatus();
        @StringRes int textId = 0;
        @DrawableRes int iconId = 0;
        switch (status) {
            case ANNOUNCED:
                textId = R.string.announced_properties;
                iconId = R.drawable.ic_announced_white_24dp;
                break;
            case EXPIRED:
                textId = R.string.expired_properties;
                iconId = R.drawable.ic_expired_white_24dp;
                break;
            case HIDDEN:
                textId = R.string.hidden_properties;
                iconId = R.drawable.ic_hidden_white_24dp;
                break;
            case READY:
                textId = R.string.ready_properties;
                iconId = R.drawable.ic_new_white_24dp;
                break;
            case DRAFT:
                textId = R.string.draft_properties;
                iconId = R.drawable.ic_draft_white_24dp;
                break;
        }
        getMvpView().changeStatusButton(textId, iconId);
    }

    @Override
    public void clearList() {
        adapter.clear();
    }

    @Override
    public void onChangeListSource() {
        listSource = getDataManager().getListSourceSelected();
        getMvpView().showPropertyStatusButton(listSource != ListSource.MLM);
        getMvpView().showFabAddProperty(listSource == ListSource.MY_LIST);
        updateExclusivityToggle();
    }

    @Override
    public void onExclusivityToggleChecked(int checkedId, boolean isChecked) {
        // Unchecked events are ignored, so switching between the two buttons saves the filter and
        // requests only once.
        if (isChecked) {
            Filter filter = getDataManager().getFilters();
            if (checkedId == R.id.List_mbtgWithNoExclusivity) { // Without exclusivity
                filter.setExclusivity(false);
            } else if (checkedId == R.id.List_mbtgWithExclusivity) { // With exclusivity
                filter.setExclusivity(true);
            }
            getDataManager().updateFilters(filter);
            // Cards are dropped immediately rather than when results arrive, so cards from the
            // previous setting do not stay on screen.
            adapter.clear();
            getMvpView().requestPropertiesToActivity(true);
        }
    }

    @Override
    public void riseToBottomOfList() {
        if (!lastPage && canRequest) {
            handlerTimer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    canRequest = true;
                }
            }, 1000);
            // Worked case: a bottom scroll at 0 ms requests the next page and blocks requests;
            // bottom scrolls before 1000 ms do nothing, and once the runnable resets the flag the
            // next one requests again.
            canRequest = false;
            getMvpView().requestPropertiesToActivity(false);
        }
    }

    @Override
    public void updateLocation(LatLng latLng) {
        getDataManager().updateLocationInFilters(latLng, 200000);
        getMvpView().requestPropertiesToActivity(true);
    }

    @Override
    public RequestManager getGlideInstance() {
        return Glide.with(getMvpView().getmContext());
    }

    @Override
    public void onItemClicked(Long id, boolean isOffline) {
        getMvpView().onClickItem(id, isOffline);
    }

    @Override
    public LatLng getLastGeoPosition() {
        return getDataManager().getFilters().getGeoLocation();
    }
}
