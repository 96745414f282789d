/*
 * Turns one LeadInfo into five statistics rows and feeds them to an adapter it owns. onAttach
 * gives that adapter to the view. parseLeadInfo then rebuilds the list in a fixed order: CYTEZA
 * views, RV views, favorites, shared, requested. Text comes from the attached view's context, so
 * parseLeadInfo needs onAttach to have run first.
 */
package com.cyteza.globalmls.ui.dialog.statistics;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.BrandTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.LeadTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.StatisticsItem;
import com.cyteza.globalmls.data.db.model.manage.property.LeadInfo;
import com.cyteza.globalmls.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class StatisticsPresenter<V extends StatisticsMvpView> extends BasePresenter<V> implements
        StatisticsMvpPresenter<V> {
    /**
     * Created once per presenter and kept across parses. The same instance is given to the view in
     * onAttach.
     */
    private StatisticsAdapter adapter;
    /**
     * Working list rebuilt on each parse. The adapter copies its contents in addAll.
     */
    private List<StatisticsItem> list;

    public StatisticsPresenter() {
        this.adapter    = new StatisticsAdapter();
        this.list       = new ArrayList<>();
    }

    @Override
    public void onAttach(V view) {
        super.onAttach(view);
        getMvpView().setAdapter(adapter);
    }

    @Override
    public void parseLeadInfo(LeadInfo leadInfo) {
        this.list.clear();
        // Writes 0 for missing brand counts into the LeadInfo's own views map, so the caller's
        // object is changed.
        prepareLeadInfo(leadInfo);
        // Each brand count is looked up under the enum's toString key. If the map holds 12 under
        // the CYTEZA key this row shows 12, and a missing key shows 0.
        StatisticsItem viewsRealData = new StatisticsItem(
                leadInfo.getViews().get(BrandTypeEnum.CYTEZA.toString()) != null
                        ? leadInfo.getViews().get(BrandTypeEnum.CYTEZA.toString()) : 0,
                LeadTypeEnum.VIEWS,
                getMvpView()
                        .getmContext()
                        .getString(R.string.view_statistics_description,
                                BrandTypeEnum.CYTEZA.toString()),
                R.drawable.global_logo);

        list.add(viewsRealData);

        StatisticsItem viewsRVData = new StatisticsItem(
                leadInfo.getViews().get(BrandTypeEnum.RV.toString()) != null
                        ? leadInfo.getViews().get(BrandTypeEnum.RV.toString()) : 0,
                LeadTypeEnum.VIEWS,
                getMvpView()
                        .getmContext()
                        .getString(R.string.view_statistics_description,
                                getMvpView().getmContext().getString(R.string.renta_venta_brand)),
                R.drawable.rv_logo);

        list.add(viewsRVData);

        // Unlike the two views rows, these three use the constructor without a logo resource.
        StatisticsItem favorites = new StatisticsItem(leadInfo.getFavorites(),
                LeadTypeEnum.FAVORITES,
                getMvpView().getmContext().getString(R.string.favorites_statistics_description));
        list.add(favorites);

        StatisticsItem shared = new StatisticsItem(leadInfo.getShared(), LeadTypeEnum.SHARED,
                getMvpView().getmContext().getString(R.string.shared_statistics_description));
        list.add(shared);

        StatisticsItem requested = new StatisticsItem(leadInfo.getRequests(),
                LeadTypeEnum.REQUESTED,
                getMvpView().getmContext().getString(R.string.resquested_statistics_description));
        list.add(requested);

        // addAll clears the previous rows first, so calling parseLeadInfo again replaces rows
        // instead of stacking them.
        adapter.addAll(list);
    }

    /**
     * Package-private. It puts 0 into the views map for each brand key that is absent or mapped to
     * null, so later gets return a number. The views map itself must not be null.
     */
    void prepareLeadInfo(LeadInfo leadInfo) {
        if(leadInfo.getViews().get(BrandTypeEnum.CYTEZA.toString()) == null) {
            leadInfo.getViews().put(BrandTypeEnum.CYTEZA.toString(), 0);
        }

        if(leadInfo.getViews().get(BrandTypeEnum.RV.toString()) == null) {
            leadInfo.getViews().put(BrandTypeEnum.RV.toString(), 0);
        }
    }
}
