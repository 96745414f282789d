/*
 * View side of the statistics dialog, which receives the adapter the presenter fills.
 */
package com.cyteza.globalmls.ui.dialog.statistics;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.ui.base.MvpView;

public interface StatisticsMvpView extends MvpView {

    void setAdapter(RecyclerView.Adapter adapter);
}
