/*
 * Declares what the payable canvases presenter may do to its fragment: fill the banner list,
 * toggle the empty, info and confirm views, show the delete prompt, read the property id and open
 * other screens. It also extends View.OnClickListener, so the fragment itself handles its views'
 * clicks.
 */
package com.cyteza.globalmls.ui.canvas.canvases_payable;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.ui.base.MvpView;

public interface CanvasesPayableMvpView extends MvpView, View.OnClickListener{

    void deleteShowAlert(int position);

    void goActivityPayable(Bundle bundle);

    void setLocation(String name);

    void setAdapter(RecyclerView.Adapter adapter);

    void showEmpty(boolean isShow);

    void showViewInfo(boolean isShow);

    Long getIdProperty();

    void startAddressChooser();

    void launchActivityForResult(Class<?> clasz, Bundle bundle);

    void setTextPrice(String price, boolean isShow);

}
