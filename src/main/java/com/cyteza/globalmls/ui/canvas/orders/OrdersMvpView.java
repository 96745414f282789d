/*
 * Operations the orders presenter uses to drive its screen: set the list adapter, toggle the empty
 * and info views, and open an order's details.
 */
package com.cyteza.globalmls.ui.canvas.orders;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.ui.base.MvpView;

public interface OrdersMvpView extends MvpView {
    void setAdapter(RecyclerView.Adapter adapter);

    void showEmpty(boolean empty);

    void showViewInfo(boolean show);

    void goActivityOrderDetail(Bundle bundle);
}
