/*
 * Builds a card image from a Canvas design model as layers of child views, and can save that card
 * as a picture. Building needs both a model from setCanvas and a nonzero measured size of the root
 * layout from onSizeChanged, whichever comes last. updateView then swaps in a fresh background
 * layer and a fresh info layer, and each put method adds one kind of element to them.
 * getLayoutParams places every element by turning its percentage position and size into pixels of
 * the measured root. Text elements then get the largest whole-pixel font that fits their box, and
 * takeBcScreenShot renders the root layout to a saved file.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.Canvas;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.ElemView;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.ScreenShotCallback;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.SimpleElem;
import com.cyteza.globalmls.utils.CommonUtils;

public class CanvasComponent extends LinearLayout{


    /**
     * Measured pixel size of rlRoot, refreshed in onMeasure and onSizeChanged; both stay 0 until
     * the first layout, which keeps updateView from building anything.
     */
    private int widthCard,heightCard;

    /**
     * rlBackground and rlInfo are rebuilt by each updateParentsView; the wrapper layouts are
     * recreated there too, so a centered element can be added to a fresh wrapper once per rebuild.
     */
    private RelativeLayout rlRoot, rlBackground,
            rlInfo, rlPhoneAndIcon,
            rlImageCompany,rlImageRoV,rlImageAMPI;

    private TextView tvPhone, tvOffering, tvNameCompany;

    private ImageView ivPhone, ivLogoCompany,
            ivAMPI,
            ivRoV,ivQr;

    private LinearTextAndIcon linearTextAndIcon;

    private ElemView evPhoneAndLogo;

    /**
     * Design model, null until setCanvas; the put methods read it without a null check and rely on
     * updateView's guard.
     */
    private Canvas canvas;

    public CanvasComponent(Context context) {
        super(context);
        init(context);
    }

    public CanvasComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates the card layout into this view and keeps its root, which receives every layer and
     * whose measured size becomes the card size.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_canvas_component, this);

        rlRoot = findViewById(R.id.Canvas1x2_rlRoot);
    }

    /**
     * Builds at once if a size is already known; otherwise the later onSizeChanged call does it.
     */
    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
        updateView();

    }

    /**
     * Called from both setCanvas and onSizeChanged, whichever happens last. Each call replaces the
     * layers previously added to rlRoot with new ones.
     */
    public void updateView() {
        // A known width is enough to rebuild the two layers, whose height is the width times
        // canvas.getCanvas(). Elements also need heightCard because their vertical values are
        // percentages of it.
        if (canvas != null && widthCard != 0) {
            updateParentsView();
        }

        if (canvas != null && widthCard != 0 && heightCard != 0) {
            // Order matters: backgrounds go into their own layer, and within rlInfo each later
            // addView draws above earlier ones, so the QR code ends on top.
            putBackground();
            putImagesStatic();
            putPhone();
            putPhoneAndIcon();
            putOffering();
            putNameCompany();
            putLogoCompany();
            putQr();
        }
    }

    /**
     * Adds the phone text only when its text is non-empty. The view is attached first because the
     * font fitting reads the pixel box back from the layout params that addView assigned.
     */
    public void putPhone() {
        if (canvas.getPhone() != null && !TextUtils.isEmpty(canvas.getPhone().getText())) {
            tvPhone = new TextView(getContext());
            rlInfo.addView(tvPhone, getLayoutParams(canvas.getPhone()));
            tvPhone.setTextColor(CommonUtils.getColorFromString(canvas.getPhone().getColor()));
            Typeface typeFacePhone = CommonUtils.getFontFamilyFromInt(getContext(),
                    canvas.getPhone().getFont(),
                    canvas.getPhone().isItalic(),
                    canvas.getPhone().isBold());
            tvPhone.setTypeface(typeFacePhone);

            if (canvas.getPhone().isCenter()) {
                tvPhone.setGravity(Gravity.CENTER);
            }

            // The size is set in pixels to match the pixel box computed from the measured card.
            tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getFitFontSize(tvPhone.getLayoutParams().width,
                            tvPhone.getLayoutParams().height,
                            tvPhone.getPaint(),
                            typeFacePhone,
                            canvas.getPhone().getText()));

            tvPhone.setText(canvas.getPhone().getText());
        }
    }

    /**
     * In the centered case a centering RelativeLayout takes the element box and holds the row;
     * otherwise the row takes the box itself. Both pass a start padding of 1.5% of card width, an
     * icon of 10% of width by 5% of height, and the element box. With a 1000x500 card that is 15
     * px padding and a 100x25 icon.
     */
    public void putPhoneAndIcon() {
        if (canvas.getPhoneAndIcon() != null && !TextUtils.isEmpty(canvas.getPhoneAndIcon().getText())) {
            if(canvas.getPhoneAndIcon().isCenter()){
                // Replaces the wrapper made in updateParentsView with a new one.
                rlPhoneAndIcon = new RelativeLayout(getContext());
                rlPhoneAndIcon.setGravity(Gravity.CENTER);

                linearTextAndIcon = new LinearTextAndIcon(getContext());
                rlPhoneAndIcon.addView(linearTextAndIcon);

                rlInfo.addView(rlPhoneAndIcon,getLayoutParams(canvas.getPhoneAndIcon()));
                linearTextAndIcon.setTextAndIcon(
                        canvas.getPhoneAndIcon().getIconType(),
                        canvas.getPhoneAndIcon().getText(),
                        calculatePadding(1.5, true),
                        calculatePadding(10, true),
                        calculatePadding(5, false),
                        rlPhoneAndIcon.getLayoutParams().width,
                        rlPhoneAndIcon.getLayoutParams().height,
                        canvas.isWhatsApp());

            }else{
                linearTextAndIcon = new LinearTextAndIcon(getContext());
                rlInfo.addView(linearTextAndIcon, getLayoutParams(canvas.getPhoneAndIcon()));

                linearTextAndIcon.setTextAndIcon(
                        canvas.getPhoneAndIcon().getIconType(),
                        canvas.getPhoneAndIcon().getText(),
                        calculatePadding(1.5, true),
                        calculatePadding(10, true),
                        calculatePadding(5, false),
                        linearTextAndIcon.getLayoutParams().width,
                        linearTextAndIcon.getLayoutParams().height,
                        canvas.isWhatsApp());
            }

        }
    }

    /**
     * Same steps as putPhone, but the text is upper-cased both for fitting and for display, so the
     * fitted size matches what is shown.
     */
    public void putOffering() {
        if (canvas.getOffering() != null && !TextUtils.isEmpty(canvas.getOffering().getText())) {
            tvOffering = new TextView(getContext());
            rlInfo.addView(tvOffering, getLayoutParams(canvas.getOffering()));
            tvOffering.setTextColor(CommonUtils.getColorFromString(canvas.getOffering().getColor()));
            Typeface typeFaceOffering = CommonUtils.getFontFamilyFromInt(getContext(),
                    canvas.getOffering().getFont(),
                    canvas.getOffering().isItalic(),
                    canvas.getOffering().isBold());
            tvOffering.setTypeface(typeFaceOffering);

            if (canvas.getOffering().isCenter()) {
                tvOffering.setGravity(Gravity.CENTER);
            }

            tvOffering.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getFitFontSize(tvOffering.getLayoutParams().width,
                            tvOffering.getLayoutParams().height,
                            tvOffering.getPaint(),
                            typeFaceOffering,
                            canvas.getOffering().getText().toUpperCase()));

            tvOffering.setText(canvas.getOffering().getText().toUpperCase());
        }
    }

    /**
     * Same steps as putPhone, with an extra isHide flag that suppresses the company name.
     */
    public void putNameCompany() {
        if (canvas.getNameCompany() != null && !TextUtils.isEmpty(canvas.getNameCompany().getText())
                && !canvas.getNameCompany().isHide()) {
            tvNameCompany = new TextView(getContext());
            rlInfo.addView(tvNameCompany, getLayoutParams(canvas.getNameCompany()));
            tvNameCompany.setTextColor(CommonUtils.getColorFromString(canvas.getNameCompany().getColor()));
            Typeface typeFaceNameCompany = CommonUtils.getFontFamilyFromInt(getContext(),
                    canvas.getNameCompany().getFont(),
                    canvas.getNameCompany().isItalic(),
                    canvas.getNameCompany().isBold());
            tvNameCompany.setTypeface(typeFaceNameCompany);

            if (canvas.getNameCompany().isCenter()) {
                tvNameCompany.setGravity(Gravity.CENTER);
            }

            tvNameCompany.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getFitFontSize(tvNameCompany.getLayoutParams().width,
                            tvNameCompany.getLayoutParams().height,
                            tvNameCompany.getPaint(),
                            typeFaceNameCompany,
                            canvas.getNameCompany().getText()));

            tvNameCompany.setText(canvas.getNameCompany().getText());
        }

    }

    /**
     * Encodes the QR text as a bitmap through CommonUtils.generateQR and shows it in the element
     * box.
     */
    public void putQr(){
        // A null or empty QR text is skipped.
        if(canvas.getQr() != null && !TextUtils.isEmpty(canvas.getQr().getText())){
            Bitmap mBitmap = CommonUtils.generateQR(canvas.getQr().getText());

            ivQr = new ImageView(getContext());
            rlInfo.addView(ivQr, getLayoutParams(canvas.getQr()));

            // override decodes at the box size and fitCenter keeps the code's aspect ratio inside
            // it.
            Glide.with(getContext())
                    .load(mBitmap)
                    .override(ivQr.getLayoutParams().width, ivQr.getLayoutParams().height)
                    .fitCenter()
                    .into(ivQr);
        }

    }

    /**
     * Loads the logo from its thumbnail value. When centered, the image view sits in
     * rlImageCompany with default sizing and the wrapper takes the element box; otherwise the
     * image view takes the box itself.
     */
    public void putLogoCompany() {
        if (canvas.getLogoCompany() != null && !TextUtils.isEmpty(canvas.getLogoCompany().getThumbnail())) {
            if(canvas.getLogoCompany().isCenter()){
                // rlImageCompany is new after each updateParentsView, and addView rejects a child
                // that already has a parent, so this branch relies on running once per rebuild.
                rlImageCompany.setGravity(Gravity.CENTER);
                rlInfo.addView(rlImageCompany,getLayoutParams(canvas.getLogoCompany()));

                ivLogoCompany = new ImageView(getContext());
                Glide.with(getContext())
                        .load(canvas.getLogoCompany().getThumbnail())
                        .fitCenter()
                        .into(ivLogoCompany);
                rlImageCompany.addView(ivLogoCompany);
            }else{
                ivLogoCompany = new ImageView(getContext());

                Glide.with(getContext())
                        .load(canvas.getLogoCompany().getThumbnail())
                        .fitCenter()
                        .into(ivLogoCompany);
                rlInfo.addView(ivLogoCompany, getLayoutParams(canvas.getLogoCompany()));

            }
        }
    }

    /**
     * Adds fixed artwork: the plain phone icon, the renta_venta_letra drawable, and the image
     * loaded from getImagesAMPI().getIconType().
     */
    public void putImagesStatic() {
        if (canvas.getImagesPhone() != null) {
            // The plain phone icon is drawn only when the phone-and-icon text is an empty string.
            // A missing element or a null text skips it, and so does a non-empty text, which
            // already draws its own icon.
            if(canvas.getPhoneAndIcon() != null && canvas.getPhoneAndIcon().getText() != null && canvas.getPhoneAndIcon().getText().equals("")){
                ivPhone = new ImageView(getContext());
                rlInfo.addView(ivPhone, getLayoutParams(canvas.getImagesPhone()));

                Glide.with(getContext())
                        .load(canvas.isWhatsApp() ? R.drawable.ic_icon_whats : R.drawable.ic_icon_tel)
                        .override(ivPhone.getLayoutParams().width, ivPhone.getLayoutParams().height)
                        .fitCenter()
                        .into(ivPhone);
            }
        }

        if(canvas.getImagesRoV() != null){
            ivRoV = new ImageView(getContext());
            rlInfo.addView(ivRoV, getLayoutParams(canvas.getImagesRoV()));

            Glide.with(getContext())
                    .load(R.drawable.renta_venta_letra)
                    .override(ivRoV.getLayoutParams().width, ivRoV.getLayoutParams().height)
                    .fitCenter()
                    .into(ivRoV);

        }

        if (canvas.getImagesAMPI() != null) {
            // Centered AMPI works like the centered logo: the wrapper takes the box, and the image
            // is loaded without override.
            if(canvas.getImagesAMPI().isCenter()){
                rlImageAMPI.setGravity(Gravity.CENTER);
                rlInfo.addView(rlImageAMPI,getLayoutParams(canvas.getImagesAMPI()));

                ivAMPI = new ImageView(getContext());
                rlImageAMPI.addView(ivAMPI);

                Glide.with(getContext())
                        .load(canvas.getImagesAMPI().getIconType())
                        .fitCenter()
                        .into(ivAMPI);

            }else{
                ivAMPI = new ImageView(getContext());
                rlInfo.addView(ivAMPI, getLayoutParams(canvas.getImagesAMPI()));

                Glide.with(getContext())
                        .load(canvas.getImagesAMPI().getIconType())
                        .override(ivAMPI.getLayoutParams().width, ivAMPI.getLayoutParams().height)
                        .fitCenter()
                        .into(ivAMPI);
            }

        }
    }

    /**
     * Each background entry becomes a solid-color RelativeLayout, placed by getLayoutParams in
     * rlBackground, with list order as draw order. A null or empty list leaves only the white
     * layer.
     */
    public void putBackground() {

        if (canvas.getBackgroundList() != null && canvas.getBackgroundList().size() > 0) {
            for (SimpleElem background : canvas.getBackgroundList()) {
                RelativeLayout relativeLayout = new RelativeLayout(getContext());
                relativeLayout.setBackgroundColor(background.parseStringColor());
                rlBackground.addView(relativeLayout, getLayoutParams(background));
            }
        }
    }

    /**
     * Removes the layers of an earlier build before adding new ones, so repeated updateView calls
     * don't stack copies. rlBackground is added before rlInfo, which puts every info element above
     * the backgrounds.
     */
    public void updateParentsView() {
        if (rlBackground != null) {
            rlRoot.removeView(rlBackground);
        }
        if (rlInfo != null) {
            rlRoot.removeView(rlInfo);
        }
        rlBackground = new RelativeLayout(getContext());
        rlBackground.setX(0);
        rlBackground.setY(0);
        // Example: a width of 1000 with getCanvas() of 0.5 gives a 1000x500 layer.
        rlBackground.setLayoutParams(new RelativeLayout.LayoutParams(widthCard, Math.round(widthCard * canvas.getCanvas())));
        rlBackground.setBackgroundResource(R.color.white);

        rlInfo = new RelativeLayout(getContext());
        rlInfo.setX(0);
        rlInfo.setY(0);
        rlInfo.setLayoutParams(new RelativeLayout.LayoutParams(widthCard, Math.round(widthCard * canvas.getCanvas())));

        rlRoot.addView(rlBackground);
        rlRoot.addView(rlInfo);

        // Fresh wrappers, so the centered branches of the put methods can add them to the new
        // rlInfo.
        rlImageCompany = new RelativeLayout(getContext());
        rlImageAMPI = new RelativeLayout(getContext());
        rlPhoneAndIcon = new RelativeLayout(getContext());
        rlImageRoV = new RelativeLayout(getContext());

    }

    /**
     * Records the root's size on each measure pass but does not rebuild; only onSizeChanged calls
     * updateView.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        widthCard = rlRoot.getMeasuredWidth();
        heightCard = rlRoot.getMeasuredHeight();
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        Log.d("BCardView", String.format("onDraw: w:%d h:%d", rlRoot.getMeasuredWidth(), rlRoot.getMeasuredHeight()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Runs when this view's size changes, including the first layout, and rebuilds with the new
     * size; a model set earlier gets drawn here.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        widthCard = rlRoot.getMeasuredWidth();
        heightCard = rlRoot.getMeasuredHeight();

        updateView();
    }

    /**
     * Width and x are taken relative to widthCard, and height and y relative to heightCard. Each
     * product is truncated to int before the integer division by 100. With a 1000x500 card, x=10,
     * y=40, width=30, height=20 give a 300x100 box at left 100, top 200; width=0 gives a 900-wide
     * box.
     */
    public RelativeLayout.LayoutParams getLayoutParams(SimpleElem element) {
        // A width of 0 stretches the element to the right edge of the card
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( element.getWidth() == 0 ? widthCard - (int) (element.getxPosition() * widthCard) / 100 : (int) (element.getWidth() * widthCard) / 100,
        (int) (element.getHeight() * heightCard) / 100);

        params.leftMargin = (int) (element.getxPosition() * widthCard) / 100;
        params.topMargin = (int) (element.getyPosition() * heightCard) / 100;

        return params;
    }

    /**
     * Percentage of card width (isDeltaX) or height, rounded to the nearest pixel: 1.5 of a 1000
     * px width is 15, and 5 of a 500 px height is 25.
     */
    public int calculatePadding(double padding, boolean isDeltaX){
        long deltaX;
        if(isDeltaX){
            deltaX = Math.round(widthCard * padding / 100);
        }else{
            deltaX = Math.round(heightCard * padding / 100);
        }
        return (int) deltaX;
    }

    /**
     * Starts at the box height in px and lowers the size 1 px at a time, first until the font's
     * top-to-bottom extent fits the height, then until the one-line text width fits the width. The
     * second loop only shrinks, so the result meets both limits. It changes the given Paint, the
     * TextView's own, before the caller sets the same size.
     */
    float getFitFontSize(float width, float height, Paint paint, Typeface tf, String text){
        float fontSize = height;
        paint.setTextSize(fontSize);
        paint.setTypeface(tf);
        //Resize height
        while (true) {
            if ((paint.getFontMetrics().bottom - paint.getFontMetrics().top) > height) {
                fontSize -= 1.0f;
                paint.setTextSize(fontSize);
            } else {
                break;
            }
        }
        //Resize width
        while (true) {
            if (paint.measureText(text) > width) {
                fontSize -= 1.0f;
                paint.setTextSize(fontSize);
            } else {
                break;
            }
        }
        return fontSize;
    }

    /**
     * Posts the capture to the current thread's looper, so it runs after work already queued. It
     * then draws rlRoot at the model's width and height, saves it under the name card, and calls
     * back only with a non-empty path.
     */
    public void takeBcScreenShot(ScreenShotCallback screenShotCallback) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = CommonUtils.loadBitmapFromView(rlRoot, canvas.getWidth(), canvas.getHeight());
                String path = CommonUtils.saveBitmap(bitmap, getContext(), "card");
                if (!TextUtils.isEmpty(path)) {
                    screenShotCallback.finish(path);
                }
            }
        });
    }

}
