/*
 * Builds a compound view of up to three radio buttons whose titles come from XML attributes or
 * from later addOption calls. The field size counts the non-empty titles and drives the layout:
 * updateView sets the group's weight sum to that count, shows each titled button with weight 1 and
 * hides each untitled one with weight 0, so the visible buttons share the width equally. Setup
 * runs in the same order as the checkbox view: inflate, read attributes, look up buttons and apply
 * XML ids, attach listeners, then lay out. Only selections reach the optional handler, never
 * deselections.
 */
package com.cyteza.globalmls.old.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyteza.globalmls.R;

public class TwoRadioButtonView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {


    private String firstTitle;
    private String secondTitle;
    private int firstId;
    private int secondId;
    private int thirdId;
    private String thirdTitle;
    private RadioGroup radioGroup;
    private RadioButton rbFirst;
    private RadioButton rbSecond;
    private RadioButton rbThird;
    /**
     * Number of non-empty titles, from 0 to 3. loadAttributes sets it, and addOption raises it by
     * one for each title it accepts.
     */
    private int size;

    public interface TwoRadioButtonEventHandler {
        void onRadioSelectedChanged(int id);
    }

    private TwoRadioButtonEventHandler twoRadioButtonHandler;

    public TwoRadioButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, attrs);
    }

    public TwoRadioButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    /**
     * This constructor initialises the views with the default attributes.
     */
    public TwoRadioButtonView(Context context) {
        super(context);
        initControl(context, null);
    }

    public void setFirstChecked(boolean checked) {
        rbFirst.setChecked(checked);
    }

    public void setSecondChecked(boolean checked) {
        rbSecond.setChecked(checked);
    }

    public void setThirdChecked(boolean checked) {
        rbThird.setChecked(checked);
    }

    /**
     * Only exactly 2 gives a weight sum of 2; any other value, including 1 or 4, gives 3. A later
     * updateView, for example one triggered by addOption, resets the sum to size.
     */
    public void size(float weight) {
        if (weight == 2) {
            radioGroup.setWeightSum(2);
        } else {
            radioGroup.setWeightSum(3);
        }
    }

    private void initControl(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_two_radio_button_view, this);
        loadAttributes(attrs);
        assignUiElements();
        assignHandlers();
        updateView();
    }

    /**
     * The slot is chosen from the count alone: with one title the new one becomes the second, with
     * two it becomes the third, and at 0 or 3 nothing happens. Example: XML gives only the first
     * title, so size is 1; addOption("B") sets the second title, size becomes 2, and each button
     * gets half the width.
     */
    public void addOption(String title) {
        switch (size) {
            case 1:
                secondTitle = title;
                size++;
                updateView();
                break;
            case 2:
                thirdTitle = title;
                size++;
                updateView();
                break;
            default:
                break;
        }
    }

    /**
     * Titles determine size, so an attribute that is present but empty counts the same as an
     * absent one. Ids default to 0, which keeps the layout's ids.
     */
    private void loadAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TwoCheckboxViewDataElement);

        try {
            firstTitle = a.getString(1);
            secondTitle = a.getString(4);
            thirdTitle = a.getString(6);
            firstId = a.getResourceId(0, 0);
            secondId = a.getResourceId(3, 0);
            thirdId = a.getResourceId(5, 0);
            if (!TextUtils.isEmpty(firstTitle)) {
                size++;
            }
            if (!TextUtils.isEmpty(secondTitle)) {
                size++;
            }
            if (!TextUtils.isEmpty(thirdTitle)) {
                size++;
            }
        } finally {
            a.recycle();
        }
    }

    private void assignUiElements() {
        radioGroup = findViewById(R.id.radio_group_button);
        rbFirst = findViewById(R.id.TwoRadioButtonView_rbOne);
        rbSecond = findViewById(R.id.TwoRadioButtonView_rbTwo);
        rbThird = findViewById(R.id.TwoRadioButtonView_rbThree);

        if (firstId != 0)
            rbFirst.setId(firstId);

        if (secondId != 0)
            rbSecond.setId(secondId);

        if (thirdId != 0) {
            rbThird.setId(thirdId);
        }
    }

    private void assignHandlers() {
        rbFirst.setOnCheckedChangeListener(this);
        rbSecond.setOnCheckedChangeListener(this);
        rbThird.setOnCheckedChangeListener(this);
    }

    private void updateView() {
        // With size 2, two visible buttons of weight 1 each take half the width.
        radioGroup.setWeightSum(size);

        LayoutParams la = (LayoutParams) rbFirst.getLayoutParams();
        // Hidden buttons also get weight 0, so they stay out of the weight total and match the sum
        // set above.
        if (TextUtils.isEmpty(firstTitle)) {
            rbFirst.setVisibility(View.GONE);
            la.weight = 0;
        } else {
            rbFirst.setText(firstTitle);
            rbFirst.setVisibility(View.VISIBLE);
            la.weight = 1;
        }
        rbFirst.setLayoutParams(la);
        la = (LayoutParams) rbSecond.getLayoutParams();
        if (TextUtils.isEmpty(secondTitle)) {
            rbSecond.setVisibility(View.GONE);
            la.weight = 0;
        } else {
            rbSecond.setText(secondTitle);
            rbSecond.setVisibility(View.VISIBLE);
            la.weight = 1;
        }
        rbSecond.setLayoutParams(la);
        la = (LayoutParams) rbThird.getLayoutParams();
        if (TextUtils.isEmpty(thirdTitle)) {
            rbThird.setVisibility(View.GONE);
            la.weight = 0;
        } else {
            rbThird.setText(thirdTitle);
            rbThird.setVisibility(View.VISIBLE);
            la.weight = 1;
        }
        rbThird.setLayoutParams(la);

    }

    public void setTwoRadioButtonEventHandler(TwoRadioButtonEventHandler handler) {
        this.twoRadioButtonHandler = handler;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.twoRadioButtonHandler == null) {
            return;
        }
        // Only the button that becomes checked is reported, with its XML id if one was set; the
        // uncheck of the previous choice is ignored.
        if (isChecked) {
            twoRadioButtonHandler.onRadioSelectedChanged(buttonView.getId());
        }
    }
}
