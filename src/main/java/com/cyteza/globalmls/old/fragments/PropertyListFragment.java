package com.cyteza.globalmls.old.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.adapter.PropertyListByAgentAdapter;
import com.cyteza.globalmls.old.db.controllers.SearchFilterControler;
import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.cyteza.globalmls.old.interfaces.PropertyLiteFragment;
import com.cyteza.globalmls.old.presenters.PropertyLiteFragmentPresenter;
import com.google.android.material.snackbar.Snackbar;

/**
 * One tab of the agent's property lists (the list type given to newInstance), paged from the
 * server through PropertyLiteFragmentPresenter. A tap opens the property record; export mode picks
 * properties for a portal link. The host is an OnListFragmentInteractionListener.
 */
public class PropertyListFragment extends Fragment implements PropertyLiteFragment.ViewPropertyLiteFragment {

    public interface OnListFragmentInteractionListener {
        void onExitExportMode();

        void onFinishActivity();

        void onActiveExportMode();
    }

    private PropertyLiteFragment.PresenterPropertyLiteFragment presenter;
    private RecyclerView rvProperties;
    private View progressView, vEmptyList, btnCreateLink;
    private TextView tvProgress;
    private SearchFilters searchFilters;

    public static PropertyListFragment newInstance(int listType) {
        PropertyListFragment fragment = new PropertyListFragment();
        Bundle args = new Bundle();
        args.putInt("ListTypeObject", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property_list, container, false);
        rvProperties = view.findViewById(R.id.PropertyList_rvProperties);
        progressView = view.findViewById(R.id.PropertyList_progress);
        tvProgress = view.findViewById(R.id.PropertyList_tvProgress);
        vEmptyList = view.findViewById(R.id.PropertyList_tvEmptyList);
        btnCreateLink = view.findViewById(R.id.PropertyList_btnCreateLink);
        btnCreateLink.setOnClickListener(v -> askLinkName());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvProperties.setLayoutManager(layoutManager);
        rvProperties.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1)
                    presenter.fetchList(searchFilters, false);
            }
        });
        presenter = new PropertyLiteFragmentPresenter(this, requireArguments().getInt("ListTypeObject"), getContext(),
                (OnListFragmentInteractionListener) getActivity());
        presenter.setUpRecyclerView(getActivity());
        searchFilters = new SearchFilterControler(getContext()).getSearchFilterForMap();
        presenter.fetchList(searchFilters, true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    public void changeQueryFilter(SearchFilters filters) {
        searchFilters = filters;
        if (presenter != null) presenter.fetchList(filters, true);
    }

    public void onExportCanceled() {
        presenter.exitExportMode();
    }

    private void askLinkName() {
        EditText etName = new EditText(getContext());
        new AlertDialog.Builder(requireContext()).setTitle(R.string.export_link_name).setView(etName)
                .setPositiveButton(R.string.ok, (d, w) -> presenter.createLink(etName.getText().toString().trim()))
                .setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public void showProgress(boolean show) {
        showProgress(show, 0);
    }

    @Override
    public void showProgress(boolean show, int resource) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        tvProgress.setText(resource != 0 ? getString(resource) : "");
    }

    @Override
    public void setAdapterToRecyclerView(PropertyListByAgentAdapter adapter) {
        rvProperties.setAdapter(adapter);
    }

    @Override
    public void showEmptyListMessage(boolean show) {
        vEmptyList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLinkCreatedSuccessfull(String textLink) {
        new AlertDialog.Builder(requireContext()).setTitle(R.string.export_link_created).setMessage(textLink).setPositiveButton(R.string.ok, null).show();
    }

    @Override
    public void onLinkCreatedFailed() {
        Snackbar.make(rvProperties, R.string.communication_error_message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void hideCreateLinkButton() {
        btnCreateLink.setVisibility(View.GONE);
    }

    @Override
    public void showCreateLinkButton() {
        btnCreateLink.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExportActionMessageSnackBar() {
        Snackbar.make(rvProperties, R.string.export_select_properties, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showExportNotAvailableSnackBar(boolean exportableNotExists) {
        Snackbar.make(rvProperties, exportableNotExists ? R.string.export_no_exportable_properties : R.string.export_not_available, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showExportDeniedAlertDialog() {
        new AlertDialog.Builder(requireContext()).setMessage(R.string.export_denied).setPositiveButton(R.string.ok, null).show();
    }

    @Override
    public void openPropertyRecord(Intent intentPropertyRecord) {
        startActivity(intentPropertyRecord);
    }

    @Override
    public void onGetResponseFailedPropertiesLocation() {
        Snackbar.make(rvProperties, R.string.communication_error_message, Snackbar.LENGTH_LONG).show();
    }
}
