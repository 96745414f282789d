/*
 * Shows the payable canvases for one property: a banner list, an address and location area, an
 * empty message, and a confirm bar with a price. The fragment wires views and passes clicks,
 * dialog answers and activity results to a CanvasesPayablePresenter made in onCreateView. The
 * presenter calls back through the CanvasesPayableMvpView methods to fill the list, set texts and
 * open other screens. The property id is set by the creator before the fragment is added, and the
 * saved state carries it across recreation.
 */
package com.cyteza.globalmls.ui.canvas.canvases_payable;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.address_chooser.AddressChooserActivity;
import com.cyteza.globalmls.ui.base.BaseFragment;
import com.cyteza.globalmls.ui.payable.PayableActivity;
import com.cyteza.globalmls.utils.Logger;

public class CanvasesPayableFragment extends BaseFragment implements CanvasesPayableMvpView{

    /**
     * Tag under which CanvasActivity puts and looks up this fragment.
     */
    public final static String TAG = "CanvasesPayableFragment";
    private static final String KEY_ID_PROPERTY = "idProperty";
    private ImageView ivAddress;
    private TextView tvAddress, tvLocation, tvEmpty, tvConfirm;
    private LinearLayout llAddress, llCanvases;
    private RecyclerView rvBanners;
    private CanvasesPayableFragmentListener mListener;
    private CanvasesPayableMvpPresenter presenter;
    private RelativeLayout rlConfirm;
    private AlertDialog alert;
    /**
     * Null until setIdProperty runs or a saved value is restored. Boxing keeps "not set" apart
     * from 0.
     */
    private Long idProperty;

    public static CanvasesPayableFragment newInstance() {
        return new CanvasesPayableFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the payable screen (1008) and from the address chooser (24) both arrive
        // here, and the presenter tells them apart by requestCode.
        presenter.onActivityResultPresenter(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved while the id is unset, so a recreated fragment keeps it null.
        if (idProperty != null) {
            outState.putLong(KEY_ID_PROPERTY, idProperty);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener makes this cast throw. The error is
            // logged and mListener stays null.
            mListener = (CanvasesPayableFragmentListener) getActivity();
        } catch (Exception e) {
            Logger.e("MapFragment", "Must implement CanvasesPayableFragmentListener on Activity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_canvases_payable, container, false);

        // A value set through setIdProperty takes precedence over the saved one. The restore runs
        // before the presenter is made, so getIdProperty already returns it.
        if (idProperty == null && savedInstanceState != null
                && savedInstanceState.containsKey(KEY_ID_PROPERTY)) {
            idProperty = savedInstanceState.getLong(KEY_ID_PROPERTY);
        }

        // Views are bound before the presenter is attached, because setAdapter, setLocation and
        // the other view calls use these fields.
        setUp(view);

        presenter = new CanvasesPayablePresenter<>();
        presenter.onAttach(this);

        return view;
    }

    /** The presenter made with the view goes with it: an answer that arrives later finds no view and is dropped. */
    @Override
    public void onDestroyView() {
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected void setUp(View view) {
        rvBanners = view.findViewById(R.id.FragmentCanvasPayable_rvBanners);
        ivAddress = view.findViewById(R.id.FragmentCanvasPayable_ivAddress);
        tvAddress = view.findViewById(R.id.FragmentCanvasPayable_tvAddress);
        tvLocation = view.findViewById(R.id.FragmentCanvasPayable_tvLocation);
        llAddress = view.findViewById(R.id.FragmentCanvasPayable_llAddress);
        llCanvases = view.findViewById(R.id.FragmentCanvasPayable_llCanvases);
        tvEmpty = view.findViewById(R.id.FragmentCanvasPayable_tvEmpty);
        rlConfirm = view.findViewById(R.id.FragmentCanvasPayable_rlConfirm);
        tvConfirm = view.findViewById(R.id.FragmentCanvasPayable_tvConfirm);

        rvBanners.setLayoutManager(new LinearLayoutManager(getmContext()));

        llAddress.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        ivAddress.setOnClickListener(this);
        rlConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // All three address views lead to the same edit action.
            case R.id.FragmentCanvasPayable_ivAddress:
            case R.id.FragmentCanvasPayable_tvAddress:
            case R.id.FragmentCanvasPayable_llAddress:
                presenter.onEditAddressClicked();
                break;
            case R.id.FragmentCanvasPayable_rlConfirm:
                presenter.onClickConfirm();
                break;
        }
    }

    @Override
    public void deleteShowAlert(int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getmContext());
        // The dialog cannot be cancelled, so it ends only through yes or no.
        alertDialog.setCancelable(false);
        alertDialog.setMessage(getResources().getString(R.string.message_delete_tarp));

        alertDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes the position captured when the dialog was opened, unchanged.
                presenter.delete(position);
            }
        });

        alertDialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.show();

    }

    @Override
    public void goActivityPayable(Bundle bundle) {
        Intent intent = new Intent(getActivity(), PayableActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // 1008 is the request code that onActivityResult will see for this screen.
        startActivityForResult(intent, 1008);
    }

    @Override
    public void setLocation(String name) {
        tvLocation.setText(name);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        rvBanners.setAdapter(adapter);
    }

    @Override
    public void showEmpty(boolean isShow) {
        tvEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showViewInfo(boolean isShow) {
        // The meaning is reversed: true hides the canvases block and false shows it.
        llCanvases.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    public void setIdProperty(Long idProperty) {
        this.idProperty = idProperty;
    }

    @Override
    public Long getIdProperty() {
        return this.idProperty;
    }

    @Override
    public void startAddressChooser() {
        // 24 marks the address chooser's result in onActivityResult.
        startActivityForResult(
                new Intent(getActivity(), AddressChooserActivity.class),
                24);
    }

    @Override
    public void launchActivityForResult(Class<?> clasz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clasz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started with startActivity, so, despite the method's name, no result comes back to
        // onActivityResult.
        startActivity(intent);
    }

    @Override
    public void setTextPrice(String price, boolean isShow) {
        // With isShow false the bar is hidden and the last price text is kept.
        rlConfirm.setVisibility(isShow ? View.VISIBLE : View.GONE);

        if (isShow)
            tvConfirm.setText(price);
    }

    /**
     * interface contract notifier with the Activity
     */
    public interface CanvasesPayableFragmentListener {
    }

}
