/*
 * Reads the launch extras on attach and sets the screen's first state. It either finishes the
 * activity, or it shows the tab bar and title for the given mode and places a payable canvases
 * fragment. Tab positions are then turned into a new fragment instance that is handed to
 * putFragment. The presenter holds isFirstFragment, but only the activity's putFragment reads and
 * sets it.
 */
package com.cyteza.globalmls.ui.canvas;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.ui.canvas.canvases_payable.CanvasesPayableFragment;
import com.cyteza.globalmls.ui.canvas.orders.OrdersFragment;

public class CanvasPresenter<V extends CanvasMvpView> extends BasePresenter<V>
implements CanvasMvpPresenter<V>{

    private boolean isOrigin;
    private CanvasesPayableFragment canvasesPayableFragment;
    private OrdersFragment ordersFragment;
    /**
     * Stays 0 when the extras lack "PropertyLightObject". It is passed to every payable fragment
     * this presenter makes.
     */
    private Long idProperty=0L;
    private boolean isFirstFragment = false;

    @Override
    public void onAttach(V mvpView)
    {
        super.onAttach(mvpView);

        parseBundle();
    }

    public void parseBundle()
    {
        Bundle bundle = getMvpView().getBundle();
        // Extras without "ORIGIN_CANVAS", or no extras at all, close the activity, so updateView
        // only runs once a mode is known.
        if(bundle != null && bundle.containsKey("ORIGIN_CANVAS"))
        {
            isOrigin = bundle.getBoolean("ORIGIN_CANVAS");

            if(bundle.containsKey("PropertyLightObject"))
            {
                idProperty = bundle.getLong("PropertyLightObject");
            }
            updateView();
        }
        else
        {
            getMvpView().finishAct();
        }
    }

    private void updateView()
    {
        getMvpView().showTab(isOrigin);

        getMvpView().setTitleActivity(isOrigin);

        Fragment fragmentByTag = getMvpView().getFragmentByTag(CanvasesPayableFragment.TAG);
        // A payable fragment that is found, whether added or not, leads to no new instance. Only a
        // missing tag creates and puts one.
        if (fragmentByTag != null && fragmentByTag.isAdded()) {
            // already shown, nothing to do
        } else if (fragmentByTag == null){
            canvasesPayableFragment = CanvasesPayableFragment.newInstance();
            canvasesPayableFragment.setIdProperty(idProperty);
            getMvpView().putFragment(canvasesPayableFragment, CanvasesPayableFragment.TAG);
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Each selection builds a fresh instance, so the previous fragment's state is not reused.
        // Positions other than 0 and 1 do nothing.
        switch (position) {
            case 0:
                canvasesPayableFragment = CanvasesPayableFragment.newInstance();
                canvasesPayableFragment.setIdProperty(idProperty);
                getMvpView().putFragment(canvasesPayableFragment, CanvasesPayableFragment.TAG);
                break;
            case 1:
                ordersFragment = OrdersFragment.newInstance();
                getMvpView().putFragment(ordersFragment, "OrdersFragment");
                break;
        }
    }

    @Override
    public void onTabSelectedFragment(int position) {
    }

    @Override
    public boolean getIsFirstFragment() {
        return this.isFirstFragment;
    }

    @Override
    public void setIsFirstFragment(boolean isFirstFragment) {
        this.isFirstFragment = isFirstFragment;
    }

}
