/*
 * Drives a screen that offers eight banner templates for one property, lets the user page between
 * them, and turns the chosen one into a saved banner. onAttach reads the phone, the WhatsApp flag
 * and the serialized property from the view's bundle, fills eight Canvas models and hands them to
 * a CanvasAdapter. onPageSelected keeps positionAdapter, the shown price and the size label in
 * step with the visible page. Confirming passes the selected model to the view, asks for a
 * screenshot after 5000 ms, uploads that image, fills the banner from the selected model and the
 * property, saves it, and on success opens the banner order screen. Every failed network step
 * hides the loading indicator and shows the same communication error.
 */
package com.cyteza.globalmls.ui.canvas_design;

import android.os.Bundle;
import android.os.Handler;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Banner;
import com.cyteza.globalmls.data.db.model.manage.FileCS;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.data.remote.APICallback;
import com.cyteza.globalmls.ui.ad_editor.AdEditorPresenter;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.Canvas;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.CanvasUtils;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.ScreenShotCallback;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its fields are set by onAttach and by page changes and are read by the confirm chain, so
 * onAttach must run before any other method here.
 */
public class CanvasDesignPresenter<V extends CanvasDesignMvpView> extends BasePresenter<V> implements CanvasDesignMvpPresenter<V> {

    /**
     * The eight models in page order: index i holds CanvasUtils.getCanvasType(i + 1).
     * positionAdapter, onPageSelected and getTextType all index into it, so the order must stay
     * fixed.
     */
    private List<Canvas> list = new ArrayList<>();
    /**
     * Phone shown on the canvas
     */
    private String phone;
    /**
     * Adapter used for canvas
     */
    private CanvasAdapter adapter;
    /**
     * Property received in the bundle
     */
    private CompleteProperty completeProperty;
    /**
     * Consecutive index of item selected on adapter
     */
    private int positionAdapter = 0;
    /**
     * If it has whatsApp
     */
    private boolean isWhatsApp = false;
    /**
     * Banner with information
     */
    private Banner banner;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // The adapter is created before parseBundle because getCanvas hands it to the view and
        // fills it. The banner is only read after a confirm, so creating it last is enough.
        adapter = new CanvasAdapter(this);
        parseBundle();
        banner = new Banner();
    }

    /**
     * Parse Bundle
     * 1. validate information
     * 2. deserialize property
     * 3. call create canvas
     */
    public void parseBundle() {
        Bundle bundle = getMvpView().getBundle();
        // All three keys must be present. If any is missing, the screen is finished and no canvas
        // is built, so phone, property and list keep their defaults.
        if (bundle.containsKey("PHONE") && bundle.containsKey("PROPERTY") && bundle.containsKey("WHATSAPP")) {
            phone = bundle.getString("PHONE");
            isWhatsApp = bundle.getBoolean("WHATSAPP");
            // PROPERTY arrives as a string and CommonUtils.toObject turns it into a
            // CompleteProperty. getCanvas and webProperty dereference its property, office and
            // office logo, so all of them must be present.
            completeProperty = CommonUtils.toObject(bundle.getString("PROPERTY"), CompleteProperty.class);
            getCanvas();
        } else {
            getMvpView().finishAct();
        }
    }

    /**
     * Create 8 canvas models with the data of the selected property
     */
    private void getCanvas() {
        // The fixed indexes 0 to 7 below assume list is empty when this runs. Every model gets the
        // offering text, the QR URL and the WhatsApp flag. Templates 1 and 2 also get phone,
        // company name and logo. Templates 3 to 5 use the phone-with-icon field instead of phone,
        // with a logo but no company name. Template 6 gets phone but no logo. Templates 7 and 8
        // get phone and logo.
        getMvpView().setAdapter(adapter);
        // 1. add each model
        list.add(CanvasUtils.getCanvasType(1));
        // 2. Phone
        list.get(0).getPhone().setText(phone);
        // 3. qr
        list.get(0).getQr().setText(webProperty());
        // 4. type for sale
        list.get(0).getOffering().setText(((completeProperty.getProperty().getOffering() == OfferingTypeEnum.SALE) ? getMvpView().getmContext().getString(R.string.on_sale) : getMvpView().getmContext().getString(R.string.on_lease)));
        // 5. name company
        list.get(0).getNameCompany().setText(completeProperty.getOffice().getName());
        // 6. logo
        list.get(0).getLogoCompany().setThumbnail(completeProperty.getOffice().getLogo().getThumbnail());
        // 7. whatsApp
        list.get(0).setWhatsApp(isWhatsApp);

        // 1. add each model
        list.add(CanvasUtils.getCanvasType(2));
        // 2. Phone
        list.get(1).getPhone().setText(phone);
        // 3. qr
        list.get(1).getQr().setText(webProperty());
        // 4. type for sale
        list.get(1).getOffering().setText(((completeProperty.getProperty().getOffering() == OfferingTypeEnum.SALE) ? getMvpView().getmContext().getString(R.string.on_sale) : getMvpView().getmContext().getString(R.string.on_lease)));
        // 5. name company
        list.get(1).getNameCompany().setText(completeProperty.getOffice().getName());
        // 6. logo
        list.get(1).getLogoCompany().setThumbnail(completeProperty.getOffice().getLogo().getThumbnail());
        // 7. whatsApp
        list.get(1).setWhatsApp(isWhatsApp);

        // 1. add each model
        list.add(CanvasUtils.getCanvasType(3));
        // 2. type for sale
        list.get(2).getOffering().setText(((completeProperty.getProperty().getOffering() == OfferingTypeEnum.SALE) ? getMvpView().getmContext().getString(R.string.on_sale) : getMvpView().getmContext().getString(R.string.on_lease)));
        // 3. phone and icon
        list.get(2).getPhoneAndIcon().setText(phone);
        // 4. logo
        list.get(2).getLogoCompany().setThumbnail(completeProperty.getOffice().getLogo().getThumbnail());
        // 5. qr
        list.get(2).getQr().setText(webProperty());
        // 7. whatsApp
        list.get(2).setWhatsApp(isWhatsApp);

        // 1. add each model
        list.add(CanvasUtils.getCanvasType(4));
        // 2. type for sale
        list.get(3).getOffering().setText(((completeProperty.getProperty().getOffering() == OfferingTypeEnum.SALE) ? getMvpView().getmContext().getString(R.string.on_sale) : getMvpView().getmContext().getString(R.string.on_lease)));
        // 3. phone and icon
        list.get(3).getPhoneAndIcon().setText(phone);
        // 4. logo
        list.get(3).getLogoCompany().setThumbnail(completeProperty.getOffice().getLogo().getThumbnail());
        // 5. qr
        list.get(3).getQr().setText(webProperty());
        // 7. whatsApp
        list.get(3).setWhatsApp(isWhatsApp);

        // 1. add each model
        list.add(CanvasUtils.getCanvasType(5));
        // 2. type for sale
        list.get(4).getOffering().setText(((completeProperty.getProperty().getOffering() == OfferingTypeEnum.SALE) ? getMvpView().getmContext().getString(R.string.on_sale) : getMvpView().getmContext().getString(R.string.on_lease)));
        // 3. phone and icon
        list.get(4).getPhoneAndIcon().setText(phone);
        // 4. logo
        list.get(4).getLogoCompany().setThumbnail(completeProperty.getOffice().getLogo().getThumbnail());
        // 5. qr
        list.get(4).getQr().setText(webProperty());
        // 7. whatsApp
        list.get(4).setWhatsApp(isWhatsApp);

        // 1. add each model
        list.add(CanvasUtils.getCanvasType(6));
        // 2. type for sale
        list.get(5).getOffering().setText(((completeProperty.getProperty().getOffering() == OfferingTypeEnum.SALE) ? getMvpView().getmContext().getString(R.string.on_sale) : getMvpView().getmContext().getString(R.string.on_lease)));
        // 3. Phone
        list.get(5).getPhone().setText(phone);
        // 5. qr
        list.get(5).getQr().setText(webProperty());
        // 7. whatsApp
        list.get(5).setWhatsApp(isWhatsApp);

        // 1. add each model
        list.add(CanvasUtils.getCanvasType(7));
        // 2. type for sale
        list.get(6).getOffering().setText(((completeProperty.getProperty().getOffering() == OfferingTypeEnum.SALE) ? getMvpView().getmContext().getString(R.string.on_sale) : getMvpView().getmContext().getString(R.string.on_lease)));
        // 3. Phone
        list.get(6).getPhone().setText(phone);
        // 5. qr
        list.get(6).getQr().setText(webProperty());
        // 4. logo
        list.get(6).getLogoCompany().setThumbnail(completeProperty.getOffice().getLogo().getThumbnail());
        // 7. whatsApp
        list.get(6).setWhatsApp(isWhatsApp);

        // 1. add each model
        list.add(CanvasUtils.getCanvasType(8));
        // 2. type for sale
        list.get(7).getOffering().setText(((completeProperty.getProperty().getOffering() == OfferingTypeEnum.SALE) ? getMvpView().getmContext().getString(R.string.on_sale) : getMvpView().getmContext().getString(R.string.on_lease)));
        // 3. Phone
        list.get(7).getPhone().setText(phone);
        // 5. qr
        list.get(7).getQr().setText(webProperty());
        // 4. logo
        list.get(7).getLogoCompany().setThumbnail(completeProperty.getOffice().getLogo().getThumbnail());
        // 7. whatsApp
        list.get(7).setWhatsApp(isWhatsApp);

        adapter.addAll(list);
        getMvpView().setTemplate(0);
        // The first price shown is for template 1: the data manager's price per unit times height
        // times width. For example, a unit price of 50 and a 2 by 1 model shows 100 after the
        // dollar sign. onPageSelected and uploadData use the same formula, so the shown and stored
        // prices agree.
        getMvpView().setPrice("$" + (getDataManager().getPriceBanner() * (list.get(0).getHeight() * list.get(0).getWidth())));
        adapter.addAll(list);
        getMvpView().setTemplate(0);
        // This is the size label for position 0, which matches the template chosen just above.
        getMvpView().setTextType(getTextType(0));
    }

    @Override
    public void onConfirmClick() {
        getMvpView().showLoading();
        // The selected model goes to the view first, and the screenshot taken later is what gets
        // uploaded as the banner image.
        getMvpView().setCcItem(list.get(positionAdapter));
        ScreenShotCallback screenShotCallback = new ScreenShotCallback() {
            @Override
            public void finish(String path) {
                // The screenshot path starts the chain: uploadThumbnail, then uploadData, then
                // saveBanner, then goOrderBanner.
                uploadThumbnail(path);
            }
        };
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread. The capture starts 5000 ms after setCcItem, and the
        // loading indicator stays up during the wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getMvpView().takeBcScreenShot(screenShotCallback);
            }
        }, 5000);
    }

    /**
     * Update banner whit object file and post information
     *
     * @param fileCS file
     */
    private void uploadData(FileCS fileCS) {
        // 1. set date
        banner.setDate(CommonUtils.dateToInt(Calendar.getInstance().getTime()));
        // 2. set height
        banner.setHeight(list.get(positionAdapter).getHeight());
        // 3. set office id
        banner.setOfficeId(completeProperty.getProperty().getOfficeId());
        // 4. set banner image
        banner.setImage(fileCS);
        // 5. set banner width
        banner.setWidth(list.get(positionAdapter).getWidth());
        // 6. set property id
        banner.setPropertyId(completeProperty.getProperty().getId());
        // 7. set unit price
        banner.setUnitPrice((getDataManager().getPriceBanner() * (list.get(positionAdapter).getWidth() * list.get(positionAdapter).getHeight())));
        // 8. set status and save
        banner.setStatus(0);
        // The banner object is reused, so each confirm overwrites its fields before it is sent.
        // Height, width and unit price come from the model at positionAdapter, and the unit price
        // is price per unit times width times height: a 2 by 2 model at 50 per unit stores 200.
        // Status is always set to 0.
        saveBanner();
    }

    /**
     * Upload thumbnail from path
     *
     * @param path scrren shot path
     */
    private void uploadThumbnail(String path) {
        // Every failure path below hides the loading indicator. The success path leaves it up, and
        // saveBanner takes over from there.
        getMvpView().showLoading();
        Callback<EntityResponse<FileCS>> callback = new Callback<EntityResponse<FileCS>>() {
            @Override
            public void onResponse(Call<EntityResponse<FileCS>> call, Response<EntityResponse<FileCS>> response) {
                // Only a body with code 200 and a non-null file item goes on to build and save the
                // banner. Any other response hides the loading indicator, shows an error and is logged.
                if (response.body() != null && response.body().getCode() == HttpStatusCode.OK && response.body().getItem() != null) {
                    uploadData(response.body().getItem());
                } else {
                    getMvpView().hideLoading();
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(CanvasDesignPresenter.class.getSimpleName(), String.format("Error on uploadThumbnail: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<FileCS>> call, Throwable t) {
                // A network failure, like a rejected response, ends the chain without building or
                // saving a banner.
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(CanvasDesignPresenter.class.getSimpleName(), String.format("Error on uploadThumbnail onFailure: %s", CommonUtils.toJson(t)));
            }
        };
        // Success carries on from the Retrofit callback's onResponse, and onSuccess here does
        // nothing. This callback only reacts to errors.
        APICallback apiCallback = new APICallback() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onError(Object object) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                // This and the saveBanner logs use AdEditorPresenter's name as their tag, so these
                // entries appear under that tag rather than under this class.
                Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on uploadFile1: %s", CommonUtils.toJson(object)));
            }
        };

        getDataManager().uploadFile(path, callback, apiCallback);

    }

    /**
     * Save the banner on the server and go to the banner order.
     */
    private void saveBanner() {
        getMvpView().showLoading();

        Callback<EntityResponse<Banner>> callback = new Callback<EntityResponse<Banner>>() {
            @Override
            public void onResponse(Call<EntityResponse<Banner>> call, Response<EntityResponse<Banner>> response) {

                // The loading indicator is hidden before the code is checked, so both branches
                // leave it off.
                getMvpView().hideLoading();

                // ALREADY_EXISTS counts as success, so saving a banner the server already has
                // still moves on to the order screen.
                if (response.body() != null && (response.body().getCode() == HttpStatusCode.OK || response.body().getCode() == HttpStatusCode.ALREADY_EXISTS)) {
                    goOrderBanner();
                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on saveBanner: %s", response.toString()));
                }

            }

            @Override
            public void onFailure(Call<EntityResponse<Banner>> call, Throwable e) {
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on saveBanner onFailure: %s", CommonUtils.toJson(e)));
            }
        };

        getDataManager().saveBanner(banner, callback);
    }

    /**
     * Opens the order screen with ORIGIN_CANVAS set to true and the property id as a long under
     * PropertyLightObject. It reads completeProperty, so it needs a prior successful parseBundle.
     */
    public void goOrderBanner() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ORIGIN_CANVAS", true);
        bundle.putLong("PropertyLightObject", completeProperty.getProperty().getId());
        getMvpView().goOrderBanner(bundle);
    }

    @Override
    public void onPageSelected(int current) {
        // current must be 0 to 7, or list.get throws. positionAdapter set here is the index
        // onConfirmClick and uploadData use for the model, its size and its price.
        adapter.setSelected(current);
        positionAdapter = current;
        getMvpView().setPrice("$" + (getDataManager().getPriceBanner() * (list.get(current).getHeight() * list.get(current).getWidth())));
        getMvpView().setTextType(getTextType(current));
    }

    @Override
    public void refreshAdapter() {
        // Only delegates to the adapter. Changes to the models in list show on screen through this
        // refresh.
        adapter.updateInfo();
    }

    /**
     * @return web address of the property.
     */
    private String webProperty() {

        // The URL is the site root, then property/, then slugs of type, offering, colony and city,
        // then the id, joined by dashes. Spaces become dashes; colony and city also lose dots, and
        // everything is lowercased. For example, type Office, offering For Sale, colony Centro,
        // city St. Paul and id 42 give property/office-for-sale-centro-st-paul-42. A null address
        // drops both place slugs, and an id of 0 or less drops the id.
        return String.format("%s/%s%s%s%s%s%s",
                "https://www.property-portal.example",
                "property/",
                (completeProperty.getProperty().getType() != null) ? completeProperty.getProperty().getType().getDescription(getMvpView().getmContext()).replace(" ", "-").toLowerCase() : "",
                (completeProperty.getProperty().getOffering() != null) ? "-" + completeProperty.getProperty().getOffering().getDescription(getMvpView().getmContext()).replace(" ", "-").toLowerCase() : "",
                (completeProperty.getProperty().getAddress() != null) ? "-" + completeProperty.getProperty().getAddress().getColony().replace(" ", "-").replace(".", "").toLowerCase() : "",
                (completeProperty.getProperty().getAddress() != null) ? "-" + completeProperty.getProperty().getAddress().getCity().replace(" ", "-").replace(".", "").toLowerCase() : "",
                (completeProperty.getProperty().getId() > 0) ? "-" + completeProperty.getProperty().getId() + "" : "");
    }

    private int getHighOrWidth(int position, boolean width) {
        switch (position) {
            case 0:
            case 1:
                return (width) ? 1 : 2;
            case 2:
            case 3:
            case 4:
                return (width) ? 2 : 1;
            case 5:
                return  1 ;
            case 6:
            case 7:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Return a string with the proportion selected
     */
    private String getTextType(int position){
        // Positions are grouped as 0–1, 2–4, 5 and 6–7, the same groups that share a field set in
        // getCanvas. Any other position gives an empty string. The labels are fixed text and are
        // not derived from each model's height and width.
        switch (position){
            case 0:
            case 1:
                return "2m X 1m";
            case 2:
            case 3:
            case 4:
                return "1m x 2m";
            case 5:
                return "1m x 1m";
            case 6:
            case 7:
                return "2m x 2m";
                default:return "";
        }
    }
}
