/*
 * Builds a compound view by inflating a two-checkbox layout into this container and configuring it
 * from XML attributes in a fixed order: attributes are read, the boxes are looked up and may get
 * new ids, listeners are attached, then titles and weights are applied. Every check change of
 * either box goes to one optional handler together with that box's id, so callers tell the boxes
 * apart by id. The onlyOne attribute gives the first box all spare width and leaves the second
 * untitled.
 */
package com.cyteza.globalmls.old.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.cyteza.globalmls.R;

public class TwoCheckBoxView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private CheckBox cbOne;
    private CheckBox cbTwo;

    private String firstTitle;
    private String secondTitle;
    private int firstId;
    private int secondId;
    /**
     * When true, updateView gives all spare width to the first box and sets no title on the
     * second.
     */
    private boolean onlyOne;

    public interface TwoCheckboxEventHandler {
        void onCheckedChangedListener(int id, boolean isChecked);
    }

    /**
     * Null means check changes are not reported; the setter replaces any earlier handler rather
     * than adding to it.
     */
    private TwoCheckboxEventHandler twoCheckboxHandler;

    public TwoCheckBoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, attrs);
    }

    public TwoCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    /**
     * This constructor initialises the views with the default attributes.
     */
    public TwoCheckBoxView(Context context) {
        super(context);
        initControl(context, null);
    }

    /**
     * Inflating must come first so findViewById can find the boxes, and attributes must be loaded
     * before assignUiElements and updateView read the ids and titles.
     */
    private void initControl(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_two_checkbox_view, this);
        loadAttributes(attrs);
        assignUiElements();
        assignHandlers();
        updateView();
    }

    /**
     * Clears both boxes without telling the handler: it is detached for the two setChecked calls
     * and restored afterwards, so a reset does not produce two unchecked events.
     */
    public void uncheckControll() {
        TwoCheckboxEventHandler handler = twoCheckboxHandler;
        setTwoCheckboxEventHandler(null);
        cbOne.setChecked(false); cbTwo.setChecked(false);
        setTwoCheckboxEventHandler(handler);
    }

    /**
     * Uses the normal listener path, so the handler is told whenever the state actually changes.
     */
    public void setFirstChecked(boolean checked) {
        cbOne.setChecked(checked);
    }

    public void setSecondChecked(boolean checked) {
        cbTwo.setChecked(checked);
    }


    /**
     * Reads the same styleable as TwoRadioButtonView. Missing attributes give null titles, ids of
     * 0 (the layout's ids are kept) and onlyOne false. recycle sits in finally, so the array is
     * released even if a read throws.
     */
    private void loadAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TwoCheckboxViewDataElement);

        try {
            firstTitle = a.getString(1);
            secondTitle = a.getString(4);
            onlyOne = a.getBoolean(2, false);
            firstId = a.getResourceId(0, 0);
            secondId = a.getResourceId(3, 0);
        } finally {
            a.recycle();
        }
    }

    private void assignUiElements() {
        cbOne = findViewById(R.id.TwoCheckBoxView_cbOne);
        cbTwo = findViewById(R.id.TwoCheckBoxView_cbTwo);

        // A nonzero id from XML replaces the layout id, and onCheckedChanged later reports that
        // id.
        if (firstId != 0)
            cbOne.setId(firstId);

        if (secondId != 0)
            cbTwo.setId(secondId);

    }

    private void assignHandlers() {
        cbOne.setOnCheckedChangeListener(this);
        cbTwo.setOnCheckedChangeListener(this);
    }

    public void setTwoCheckboxEventHandler(TwoCheckboxEventHandler handler) {
        this.twoCheckboxHandler = handler;
    }

    private void updateView() {
        cbOne.setText(firstTitle);
        // Weights 2 and 0 give all remaining space to the first box, and the second box gets no
        // text in this branch.
        if (onlyOne) {
            LinearLayout.LayoutParams la = (LayoutParams) cbOne.getLayoutParams();
            la.weight = 2;
            cbOne.setLayoutParams(la);

            LinearLayout.LayoutParams l = (LayoutParams) cbTwo.getLayoutParams();
            l.weight = 0;
            cbTwo.setLayoutParams(l);
        } else {
            cbTwo.setText(secondTitle);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.twoCheckboxHandler == null) {
            return;
        }
        // Reports both checks and unchecks, with the XML id when one was applied in
        // assignUiElements.
        twoCheckboxHandler.onCheckedChangedListener(buttonView.getId(), isChecked);
    }
}
