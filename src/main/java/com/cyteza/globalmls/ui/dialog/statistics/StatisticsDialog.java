/*
 * Hosts the statistics list in an AlertDialog. The caller sets the LeadInfo and calls show, and
 * onCreate builds a fresh presenter. onCreateDialog then inflates the layout and attaches the
 * presenter, which hands back its adapter through setAdapter. Finally it asks the presenter to
 * parse the lead info into rows. The LeadInfo survives recreation as a string in the saved state.
 */
package com.cyteza.globalmls.ui.dialog.statistics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.property.LeadInfo;
import com.cyteza.globalmls.ui.base.BaseDialog;
import com.cyteza.globalmls.utils.CommonUtils;

public class StatisticsDialog extends BaseDialog<StatisticsMvpPresenter> implements StatisticsMvpView {
    private static final String TAG = "StatisticsDialog";
    private static final String KEY_LEAD_INFO = "leadInfo";

    private LeadInfo leadInfo;
    private RecyclerView rvList;

    public static StatisticsDialog getInstance() {
        return  new StatisticsDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is recreated on every onCreate; the lead info comes back from the saved
        // state.
        presenter = new StatisticsPresenter<>();
        if (savedInstanceState != null) {
            leadInfo = CommonUtils.toObject(savedInstanceState.getString(KEY_LEAD_INFO), LeadInfo.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as a string under KEY_LEAD_INFO so that onCreate can rebuild leadInfo after the
        // fragment is recreated.
        outState.putString(KEY_LEAD_INFO, CommonUtils.toJson(leadInfo));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_statistics, null);
        // setUp must run before onAttach, because the presenter's onAttach calls setAdapter, which
        // uses rvList.
        setUp(view);

        presenter.onAttach(this);
        // leadInfo must already be set, either through setLeadInfo before show or from the saved
        // state, since parseLeadInfo dereferences it and its views map.
        presenter.parseLeadInfo(leadInfo);
        builder.setTitle(R.string.statistics)
                .setView(view)
                .setCancelable(true)
                .setPositiveButton(R.string.close, null);

        return builder.create();
    }

    @Override
    protected void setUp(View view) {
        this.rvList = view.findViewById(R.id.Statistics_rvList);
    }

    /**
     * Must be called before show so the value is present when onCreateDialog parses it.
     */
    public void setLeadInfo(LeadInfo leadInfo) {
        this.leadInfo = leadInfo;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        rvList.setAdapter(adapter);
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }
}
