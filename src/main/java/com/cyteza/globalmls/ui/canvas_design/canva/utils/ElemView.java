package com.cyteza.globalmls.ui.canvas_design.canva.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A view holding one element of a canvas design (CanvasComponent keeps one for the phone and logo).
 */
public class ElemView extends RelativeLayout {
    /**
     * Both constructors pass straight to RelativeLayout. The second lets the view be inflated from
     * XML.
     */
    public ElemView(Context context) {
        super(context);
    }

    public ElemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
