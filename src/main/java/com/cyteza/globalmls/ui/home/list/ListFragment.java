/*
 * Shows property search results as a scrollable list and forwards user actions. The fragment owns
 * the views, ListFragmentPresenter holds the adapter and list state, and the hosting activity,
 * reached through HomeActivityListener, runs the property queries. Results come back through
 * setPropertiesResult, pass to the presenter and land in the adapter set on the RecyclerView.
 * Reaching the bottom asks for the next page, while swipe-to-refresh and the exclusivity toggle
 * ask for a cleared first page. The status and add buttons are handled by the activity.
 */
package com.cyteza.globalmls.ui.home.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.ui.base.BaseFragment;
import com.cyteza.globalmls.ui.home.HomeActivityListener;
import com.cyteza.globalmls.utils.Logger;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class ListFragment extends BaseFragment implements ListFragmentMvpView,
        MaterialButtonToggleGroup.OnButtonCheckedListener {

    // All views
    private SwipeRefreshLayout srlRoot;
    private MaterialButton mbPropertyStatus;
    private MaterialButtonToggleGroup mbtgExclusivity;
    private RecyclerView rvList;
    private View tvEmptyList;
    private FloatingActionButton fabAddProperty;

    // Other objects
    private ListFragmentMvpPresenter presenter;
    /**
     * Hosting activity, cast in onAttach; it receives item clicks, button clicks and property
     * query requests, and is cleared in onDetach.
     */
    private HomeActivityListener listener;

    /**
     * Scroll listener
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // canScrollVertically(1) is false once the list cannot move further down, and dy > 0
            // limits this to downward scrolls, so only scrolling down at the end asks for another
            // page; the presenter also throttles repeats.
            if (!recyclerView.canScrollVertically(1) && dy > 0) {
                presenter.riseToBottomOfList();
            }
        }
    };

    public static ListFragment newInstance(int tabIndex) {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        args.putInt("TabIndexKey", tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast throws ClassCastException when the activity does not implement
            // HomeActivityListener; it is caught and logged, leaving listener null.
            listener = (HomeActivityListener) getActivity();
        } catch (Exception e) {
            Logger.e("MapFragment", "Must implement MapFragmentListener on Activity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_fragment_list, container, false);

        setUp(root);

        // Views must exist before the presenter attaches, because presenter.onAttach sets the
        // adapter on rvList and updates the status button, exclusivity toggle and add button right
        // away.
        presenter = new ListFragmentPresenter();
        presenter.onAttach(this);

        return root;
    }

    @Override
    public void onDetach() {
        mbPropertyStatus = null;
        fabAddProperty = null;
        rvList = null;
        tvEmptyList = null;
        listener = null;
        srlRoot = null;

        super.onDetach();
    }

    @Override
    protected void setUp(View root) {
        srlRoot = root.findViewById(R.id.List_srlRoot);
        mbPropertyStatus = root.findViewById(R.id.List_mbPropertyStatus);
        rvList = root.findViewById(R.id.List_rvList);
        tvEmptyList = root.findViewById(R.id.List_tvEmptyList);
        fabAddProperty = root.findViewById(R.id.List_fabAddProperty);
        mbtgExclusivity = root.findViewById(R.id.List_mbtgExclusivity);

        // The fragment itself is the click, refresh and toggle listener; onClick, onRefresh and
        // onButtonChecked below route each event.
        mbPropertyStatus.setOnClickListener(this);
        fabAddProperty.setOnClickListener(this);
        srlRoot.setOnRefreshListener(this);
        mbtgExclusivity.addOnButtonCheckedListener(this);

        rvList.addOnScrollListener(scrollListener);
    }

    @Override
    public void onClickItem(Long id, boolean isOffline) {
        listener.onItemClicked(id, isOffline);
    }

    @Override
    public void setExclusivityToggleVisibility(boolean isVisible){
        mbtgExclusivity.setVisibility(isVisible? View.VISIBLE : View.GONE);
    }

    @Override
    public void setExclusivityToggleChecked(boolean isChecked){
        mbtgExclusivity.check(isChecked? R.id.List_mbtgWithExclusivity : R.id.List_mbtgWithNoExclusivity);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        rvList.setAdapter(adapter);
    }

    @Override
    public void showEmptyListMessage(boolean isEmpty) {
        tvEmptyList.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateLocation(LatLng latLng) {
        presenter.updateLocation(latLng);
    }

    @Override
    public void showPropertyStatusButton(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the button's space in the layout, unlike the toggle and
        // add button, which collapse.
        mbPropertyStatus.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setPropertiesResult(List<PropertyLite> list, boolean last, boolean clear) {
        // Results arrive from the activity, possibly after this fragment was removed; while it is
        // not added, they are dropped rather than pushed into the presenter and views.
        if (!isAdded()) {
            return;
        }
        presenter.addResultToAdapter(list, last, clear);
    }

    @Override
    public void onChangeStatus() {
        presenter.onChangeStatus();
    }

    @Override
    public void showFabAddProperty(boolean isVisible) {
        fabAddProperty.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestPropertiesToActivity(boolean clear) {
        listener.queryPropertiesFromChild(clear);
    }

    @Override
    public void onChangeListSource() {
        presenter.onChangeListSource();
    }

    @Override
    public void disableDrawTool() {
    }

    @Override
    public void changeStatusButton(@StringRes int statusTextResId, @DrawableRes int statusIconResId) {
        mbPropertyStatus.setText(statusTextResId);
        mbPropertyStatus.setIconResource(statusIconResId);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.List_mbPropertyStatus) {
            listener.onStatusButtonClicked();
        } else if (view.getId() == R.id.List_fabAddProperty) {
            listener.onFamAddPropertyClicked();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once, the presenter empties the adapter, and the activity is
        // asked for a fresh first page with clear set to true.
        srlRoot.setRefreshing(false);
        presenter.clearList();
        listener.queryPropertiesFromChild(true);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group reports buttons being unchecked as well as checked; the presenter acts only on
        // checked ones.
        presenter.onExclusivityToggleChecked(checkedId, isChecked);
    }
}
