/*
 * Wraps a MultiSlider with a title and two value labels so the user can choose an upper limit,
 * with the lower thumb hidden. In plain mode the slider runs from min to max, and values are shown
 * through a NumberFormat, optionally scaled by 10.7639. In currency mode the slider holds
 * positions up to 1000, which are mapped logarithmically to prices between downLimit and max.
 * onValueChanged keeps the from and to fields and the labels current, and onTouch reports them to
 * the optional handler when the finger lifts.
 */
package com.cyteza.globalmls.old.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.Utils;
import com.cyteza.globalmls.old.utils.Logger;

import io.apptik.widget.MultiSlider;

import java.text.Format;
import java.text.NumberFormat;

public class MultiSliderSelector extends LinearLayout implements MultiSlider.OnThumbValueChangeListener, View.OnTouchListener{

    TextView tvTitle;
    TextView tvMinValue;
    TextView tvMaxValue;
    MultiSlider mMultiSlider;
    /**
     * In plain mode onValueChanged casts this to NumberFormat, so any formatter passed to
     * setFormatter must be a NumberFormat unless currency mode is on.
     */
    Format formatter = NumberFormat.getInstance();

    private int min =0;
    private int max =100;
    private String title ="";

    private int from;
    private int to;
    /**
     * Lowest price on the logarithmic currency scale. It and max must be positive, and max must
     * not be 1, or the log ratios become infinite or NaN. It starts at 0, so it must be set before
     * currency mode maps any value.
     */
    private int downLimit;
    private MultiSliderEventHandler handler;
    private static final String TAG = MultiSliderSelector.class.getSimpleName();

    private boolean isCurrecyType;
    private boolean isSqrtFt;

    /**
     * This constructor initialises the views with the default attributes.
     */
    public MultiSliderSelector(Context context) {
        super(context);
        initControl(context, null);
    }

    public MultiSliderSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public MultiSliderSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, attrs);
    }

    /**
     * Refreshes both labels from the current thumbs using the new formatter; an upper thumb at max
     * shows without_limit instead of a number.
     */
    public void setFormatter(Format formatter){
        this.formatter=formatter;
        tvMinValue.setText(formatter.format(mMultiSlider.getThumb(0).getValue()));
        if(mMultiSlider.getThumb(1).getValue() == max){
            tvMaxValue.setText(title + (!title.equals("") ? " " : title) + getContext().getString(R.string.without_limit));
        } else {
            tvMaxValue.setText(title + (!title.equals("") ? " " : title) + formatter.format(mMultiSlider.getThumb(1).getValue()));
        }
    }

    public void setsqrtFt(boolean flag)
    {
        isSqrtFt=flag;
    }

    public void setJump(int num)
    {
        mMultiSlider.setStep(num);
    }

    /**
     * This goes through updateMultiSlider, so the upper thumb and its label are reset to the top.
     */
    public void setRange(int min, int max)
    {
        this.max = max;
        this.min = min;
        updateMultiSlider();
    }

    public void setDownLimit(int limit)
    {
        downLimit = limit;
    }

    public void setUpLimitThumbValue(int limit)
    {
        if (isCurrecyType) {

            int thumbValDb = limit;
            // In currency mode the thumb holds a position, so the price limit is converted back
            // into one. A limit of 0 means no limit and parks the thumb at 1000.
            int m = limit == 0 ? 1000 : getThumbValueLocation(thumbValDb);

            mMultiSlider.getThumb(1).setValue(m);

            if (m == 1000) {
                tvMaxValue.setText(title + (!title.equals("") ? " " : title) + getContext().getString(R.string.without_limit));
            } else {
                // The label shows the requested price itself, not the price recomputed from the
                // rounded thumb position.
                tvMaxValue.setText(title + (!title.equals("") ? " " : title) + Utils.getShortPriceFormat((double) limit));
            }
        } else {
            int aMax;
            if (limit == 0) {
                aMax = max;
            } else {
                aMax = limit;
            }

            mMultiSlider.getThumb(1).setValue(aMax);

            if (max == aMax) {
                tvMaxValue.setText(title + (!title.equals("") ? " " : title) + getContext().getString(R.string.without_limit));
            } else {
                int displayValue = mMultiSlider.getThumb(1).getValue();
                if (isSqrtFt) {
                    // Scales the shown number by 10.7639; for example, a thumb value of 100 is
                    // shown as 1076 after truncation.
                    float displayValueFloat = (float) displayValue * 10.7639f;
                    displayValue = (int) displayValueFloat;
                }
                tvMaxValue.setText(title + (!title.equals("") ? " " : title) + formatter.format(displayValue));
            }
        }
    }

    public void setTitle(String title){
        this.title = title;
        updateMultiSlider();
    }

    private void initControl(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.multislider_component, this);
        loadAttributes(attrs);
        assignUiElements();
        assignHandlers();
        updateMultiSlider();
    }

    /**
     * Every call resets the upper thumb to the top of the scale and its label to without_limit,
     * which discards any earlier upper selection.
     */
    private void updateMultiSlider(){
        Log.d(MultiSliderSelector.class.getSimpleName(), "Max: "+ max +" Min: "+ min);


        if (isCurrecyType) {
            mMultiSlider.setMax(1000);
            mMultiSlider.setStep(1);
            mMultiSlider.getThumb(1).setValue(1000);
        } else {
            mMultiSlider.setMax(max);
            mMultiSlider.setStep(1);
            mMultiSlider.getThumb(1).setValue(max);
        }

        mMultiSlider.setMin(min);
        tvMaxValue.setText(title + (!title.equals("") ? " " : title) + getContext().getString(R.string.without_limit));
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MultiSliderDataElement);

        try {
            min = a.getInt(R.styleable.MultiSliderDataElement_min, 0);
            max = a.getInt(R.styleable.MultiSliderDataElement_max, 100);
        } finally {
            a.recycle();
        }
    }

    /**
     * This only switches the scale. The thumb and labels are refreshed by the next setRange or
     * setTitle call, which runs the currency branch of updateMultiSlider.
     */
    public void setCurrencyType(boolean isCurrecyType){
        this.isCurrecyType = isCurrecyType;
        mMultiSlider.setMax(1000);
        mMultiSlider.setStep(1);
    }

    // Maps a thumb position (0..1000) to a price on a logarithmic scale between downLimit and max
    private int getOptimizedMaxPriceValue(int thumbValue){
        // Example with downLimit 1000 and max 1000000: the base exponent is 0.5. Position 500
        // gives exponent 0.75 and a price of about 31622, and position 0 gives about 1000.
        float min = (float) (Math.log(downLimit) / Math.log(max));
        float rasiedto = min + (thumbValue * (1 - min)) / 1000;
        return (int) Math.pow(max, rasiedto);
    }

    // Inverse of getOptimizedMaxPriceValue: maps a price to a thumb position
    private int getThumbValueLocation(int priceLevel){
        // With the same example numbers, price 31622 gives a log ratio near 0.75. Subtracting 0.5
        // leaves 0.25, and dividing by 0.0005 and rounding gives position 500.
        double min = Math.log(downLimit) / Math.log(max);

        double valueLevelInLogScale = Math.log(priceLevel) / Math.log(max);
        valueLevelInLogScale = valueLevelInLogScale - min;
        valueLevelInLogScale = valueLevelInLogScale / ((1 - min) / 1000);
        valueLevelInLogScale = Math.round(valueLevelInLogScale);

        return (int)valueLevelInLogScale;
    }
    private void assignUiElements() {
        tvTitle = findViewById(R.id.MultiSliderComponent_tvTitle);
        tvMinValue = findViewById(R.id.MultiSliderComponent_tvPriceMinValue);
        tvMaxValue = findViewById(R.id.MultiSliderComponent_tvPriceMaxValue);
        mMultiSlider = findViewById(R.id.MultiSliderComponent_msRangeSlider);
        // Hides the lower thumb, leaving the upper one as the control the user drags.
        mMultiSlider.getThumb(0).setInvisibleThumb(true);
    }

    private void assignHandlers() {

        ((NumberFormat)formatter).setMinimumFractionDigits(0);
        mMultiSlider.setOnThumbValueChangeListener(this);
        mMultiSlider.setOnTouchListener(this);
    }


    @Override
    public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {// updating text of textviews correcponding to value of thumb...

        // Thumb 0 feeds from and the min label; any other index is the upper thumb and feeds to.
        if (thumbIndex == 0) {
            from = value;
            if (!isCurrecyType) {
                tvMinValue.setText(title + (!title.equals("") ? " " : title) + formatter.format(from));
            } else {
                tvMinValue.setText(title + (!title.equals("") ? " " : title) + Utils.getShortPriceFormat((double) from));
            }
        } else {


            int displayValue;
            String displayText;
            to = value;
            if (isCurrecyType) {
                Log.d(TAG, "to1: " + to);
                // From here on, to holds a price rather than a slider position, and that price is
                // what the handler receives.
                to = getOptimizedMaxPriceValue(to);
                displayText = Utils.getShortPriceFormat((double) to);
                Logger.d(TAG, String.format("to: %d text: %s", to, displayText));
            } else {

                if (value % 1 == 0) {
                    ((NumberFormat) formatter).setMaximumFractionDigits(0);
                } else {
                    ((NumberFormat) formatter).setMaximumFractionDigits(1);
                }

                displayValue = to;
                if (isSqrtFt) {
                    float displayValueFloat = (float) displayValue * 10.7639f;
                    displayValue = (int) displayValueFloat;
                }
                displayText = formatter.format(displayValue);

            }

            // In currency mode this compares the mapped price with max, so the text switches only
            // when the mapping returns max exactly.
            if (to == max) {
                displayText = getContext().getString(R.string.without_limit);
            }

            tvMaxValue.setText(title + (!title.equals("") ? " " : title) + displayText);
        }

    }

    public void setMultiSliderEventHandler(MultiSliderEventHandler e){
        this.handler = e;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The listener is set on the slider itself, so the event is forwarded by hand to keep
        // dragging working, and returning true consumes it.
        mMultiSlider.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50);
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:

                // The range is reported once per gesture, on lift, not on each move.
                if (handler != null)
                    handler.onRangeChange(this, from, to);
                break;
        }
        return true;
    }




    public interface MultiSliderEventHandler {
        void onRangeChange(View view, int from, int to);
    }

}
