/*
 * Hosts the orders list screen and acts as the passive view for OrdersPresenter. onCreateView
 * inflates the layout, looks up the views in setUp, then creates the presenter and attaches
 * itself. The presenter then starts loading and later calls back into setAdapter, showEmpty,
 * showViewInfo and goActivityOrderDetail. Opening an order starts OrderDetailActivity with the
 * extras the presenter built.
 */
package com.cyteza.globalmls.ui.canvas.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseFragment;
import com.cyteza.globalmls.ui.order_detail.OrderDetailActivity;
import com.cyteza.globalmls.utils.Logger;

public class OrdersFragment extends BaseFragment implements OrdersMvpView {
    public static final String TAG = "OrdersFragment";
    private OrdersFragmentListener mListener;

    private OrdersMvpPresenter presenter;

    private RecyclerView rvOrdersBanner;
    private LinearLayout llInfo;
    private TextView tvEmpty;

    public OrdersFragment() {
        // Required empty public constructor
    }

    public static OrdersFragment newInstance() {
        return new OrdersFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host activity does not implement the interface, the ClassCastException is
            // caught and logged, and mListener stays null.
            mListener = (OrdersFragmentListener) getActivity();
        } catch (Exception e) {
            Logger.e("MapFragment", "Must implement CanvasesPayableFragmentListener on Activity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        setUp(view);
        // The presenter is attached only after setUp, because attaching starts a request whose
        // callbacks use these view fields.
        presenter = new OrdersPresenter();
        presenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        rvOrdersBanner = view.findViewById(R.id.Orders_rvOrdersBanner);
        rvOrdersBanner.setLayoutManager(new LinearLayoutManager(getmContext()));
        llInfo = view.findViewById(R.id.Orders_llInfo);
        tvEmpty = view.findViewById(R.id.Orders_tvEmpty);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        rvOrdersBanner.setAdapter(adapter);
    }

    @Override
    public void showEmpty(boolean empty) {
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showViewInfo(boolean show) {
        // The flag is inverted: true hides the info panel. The presenter passes its "list is
        // empty" flag here, so the panel disappears when there are no orders.
        llInfo.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void goActivityOrderDetail(Bundle bundle) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // Null means no extras are added, and the activity starts with an empty intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Has no methods. onAttach only checks that the host activity has this type.
     */
    public interface OrdersFragmentListener {

    }
}
