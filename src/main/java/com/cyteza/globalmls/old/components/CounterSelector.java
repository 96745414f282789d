/*
 * Provides a row of five toggle buttons for picking a count of 1 to 4, or "any", which is reported
 * as 0. All the buttons share one click listener. A click and setCounterSelectorOn both turn off
 * the previously highlighted button, record the new count and highlight the new button.
 * Highlighting is where the optional handler is told the count, so each selection fires one
 * callback with the updated value, even when the current button is picked again.
 */
package com.cyteza.globalmls.old.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyteza.globalmls.R;

public class CounterSelector extends LinearLayout implements View.OnClickListener {

    /**
     * Optional listener; it is null until setCounterSelectorEventHandler is called, and
     * switchButtonToggleStyle skips the callback while it is null.
     */
    private CounterSelectorEventHandler handler;

    // Selected count:
    // 0 : any
    // 1 : 1
    // 2 : 2
    // 3 : 3
    // 4 : 4
    private int count;

    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    private Button btnAny;

    /**
     * The only button drawn in the on style; every selection turns this one off before replacing
     * it.
     */
    private Button lastButtonClicked;

    /**
     * This constructor inflates the buttons through initControl, like the other constructors.
     */
    public CounterSelector(Context context) {
        super(context);
        initControl(context);
    }

    public CounterSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public CounterSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context);
    }

    /**
     * Inflates the layout into this view, so the findViewById lookups below find the five buttons
     * as children.
     */
    private void initControl(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.counter_selector_component, this);

        btn1 = findViewById(R.id.CounterSelector_btn1);
        btn2 = findViewById(R.id.CounterSelector_btn2);
        btn3 = findViewById(R.id.CounterSelector_btn3);
        btn4 = findViewById(R.id.CounterSelector_btn4);
        btnAny = findViewById(R.id.CounterSelector_btnAny);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btnAny.setOnClickListener(this);

        // By default, any is selected.
        lastButtonClicked = btnAny;
        // This runs during construction, before any handler can be set, so no callback fires for
        // the default selection.
        switchButtonToggleStyle(lastButtonClicked, true);
    }

    /**
     * Moves the highlight and updates count before the handler is told the new count. Indexes
     * outside 0..4 re-highlight the current button.
     */
    public void setCounterSelectorOn(int index) {
        //Tab index starting at 0
        switchButtonToggleStyle(lastButtonClicked, false);
        switch (index) {
            case 0:
                lastButtonClicked = btnAny;
                count = 0;
                break;
            case 1:
                lastButtonClicked = btn1;
                count = 1;
                break;
            case 2:
                lastButtonClicked = btn2;
                count = 2;
                break;
            case 3:
                lastButtonClicked = btn3;
                count = 3;
                break;
            case 4:
                lastButtonClicked = btn4;
                count = 4;
                break;
        }
        switchButtonToggleStyle(lastButtonClicked, true);
    }

    @Override
    public void onClick(View v) {
        switchButtonToggleStyle(lastButtonClicked, false);
        // The clicked view becomes the highlighted button before its id is matched. Each case sets
        // count first so that the highlight callback carries the new value.
        lastButtonClicked = (Button) v;

        switch (v.getId()) {
            case R.id.CounterSelector_btn1:
                count = 1;
                switchButtonToggleStyle(lastButtonClicked, true);
                break;

            case R.id.CounterSelector_btn2:
                count = 2;
                switchButtonToggleStyle(lastButtonClicked, true);
                break;

            case R.id.CounterSelector_btn3:
                count = 3;
                switchButtonToggleStyle(lastButtonClicked, true);
                break;

            case R.id.CounterSelector_btn4:
                count = 4;
                switchButtonToggleStyle(lastButtonClicked, true);
                break;

            case R.id.CounterSelector_btnAny:
                count = 0;
                switchButtonToggleStyle(lastButtonClicked, true);
                break;
        }
    }

    /**
     * Turning a button on reports the current count field to the handler, so callers must update
     * count before passing true. Turning a button off never notifies.
     */
    private void switchButtonToggleStyle(Button button, boolean setOnOff) {
        if (setOnOff) {
            button.setBackgroundResource(R.drawable.button_toggle_on_style);
            button.setTextColor(getResources().getColor(R.color.white));
            if(handler != null)
            handler.onCountChange(this, count);
        } else {
            button.setBackgroundResource(R.drawable.button_toggle_off_style);
            button.setTextColor(getResources().getColor(R.color.primary));

        }
    }

    /**
     * A new handler only hears about later selections; the current count is not sent again.
     */
    public void setCounterSelectorEventHandler(CounterSelectorEventHandler e) {
        handler = e;
    }

    public interface CounterSelectorEventHandler {
        void onCountChange(View counterSelector, int count);
    }
}
