/*
 * Contract the statistics dialog uses to hand its LeadInfo to a presenter that turns it into list
 * rows.
 */
package com.cyteza.globalmls.ui.dialog.statistics;

import com.cyteza.globalmls.data.db.model.manage.property.LeadInfo;
import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface StatisticsMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void parseLeadInfo(LeadInfo leadInfo);
}
