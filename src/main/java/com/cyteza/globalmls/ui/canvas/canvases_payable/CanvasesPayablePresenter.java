/*
 * Runs a screen where the signed-in account's office reviews its banners, sets quantities and a
 * shipping address, and pays for them. On attach it loads the office's banners, keeps those with
 * status 0 as BannerAssistant entries in a shared list, gives them to the adapter, and requests a
 * shipping quote for the office address. Quantity, checkbox and delete actions change that list
 * and recompute the total shown on the confirm button. Confirming builds an order, creates it on
 * the server, requests a payment link for the created order and opens the payment screen, with
 * each step started only from the previous step's success callback. Every network callback returns
 * early when the view is no longer attached.
 */
package com.cyteza.globalmls.ui.canvas.canvases_payable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Address;
import com.cyteza.globalmls.data.db.model.manage.Banner;
import com.cyteza.globalmls.data.db.model.manage.BannerAssistant;
import com.cyteza.globalmls.data.db.model.manage.Banners;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.OrderBanner;
import com.cyteza.globalmls.data.db.model.response.DefaultResponse;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;
import com.cyteza.globalmls.ui.ad_editor.AdEditorActivity;
import com.cyteza.globalmls.ui.ad_editor.AdEditorPresenter;
import com.cyteza.globalmls.ui.ad_editor.candidate_property.CandidatePropertyActivity;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.ItemResult;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.Order;
import com.cyteza.globalmls.ui.canvas_design.canva.utils.ResponseIVoy;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CanvasesPayablePresenter<V extends CanvasesPayableMvpView> extends BasePresenter<V>
        implements CanvasesPayableMvpPresenter<V> {

    /**
     * Created in onAttach before any banners load, so updateAddress always has an adapter to fill.
     */
    private CanvasesPayableAdapter adapter;
    /**
     * Positions in this list match adapter positions because the adapter is always reloaded from
     * the whole list, so every click handler indexes it with the adapter position.
     */
    private List<BannerAssistant> list = new ArrayList<>();
    /**
     * Page token passed to listBannerByOffice. It starts empty, moves to the next page token only
     * after a non-empty page, and is reset to empty by request code 1008.
     */
    private String cursor = "";
    /**
     * Order filled in by onClickConfirm and sent by savePayableBanner.
     */
    private OrderBanner orderBanner = new OrderBanner() ;
    /**
     * Order returned by the server after creation; its id is what getPaymentBanner pays for.
     */
    private OrderBanner orderBannerNew = new OrderBanner() ;
    /**
     * Shipping address, taken from the office or from the address chooser; it is null until one of
     * those sets it.
     */
    private Address address;
    private String urlPayable;
    /**
     * True only after a quote returns code 0; it selects item.price over the flat 250 in both
     * calculatePrice and onClickConfirm.
     */
    private boolean isAddressCorrect = false;
    /**
     * Last successful quote, read only while isAddressCorrect is true.
     */
    private ItemResult item;


    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        adapter = new CanvasesPayableAdapter(this);
        updateView();
    }


    private void updateView(){
        getBannersByOffice();
    }

    /**
     * Requests up to 100 banners for the signed-in office, starting at the current cursor.
     */
    private void getBannersByOffice(){
        getMvpView().showLoading();
        Callback<EntityCollectionResponse<Banner>> callback = new Callback<EntityCollectionResponse<Banner>>() {
            @Override
            public void onResponse(Call<EntityCollectionResponse<Banner>> call,
                                   Response<EntityCollectionResponse<Banner>> response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                if(response.body() != null && response.body().getCode() == HttpStatusCode.OK) {
                    // An empty or null page adds nothing and leaves the cursor, adapter and
                    // address unchanged.
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        setListItems(response.body().getItems());
                        cursor = response.body().getNextPageToken();
                        updateAddress();
                    }
                    // The empty views follow this response only, not the accumulated list.
                    updateEmptyView(response.body().getItems() == null || (response.body() != null && response.body().getItems().size() == 0));
                }else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(AdEditorPresenter.class.getSimpleName(),  String.format("Error on listBannerByOffice: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityCollectionResponse<Banner>> call, Throwable t) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(AdEditorPresenter.class.getSimpleName(),  String.format("Error on listBannerByOffice onFailure: %s", CommonUtils.toJson(t)));
            }
        };

        // The office id is read from the signed-in account on every call.
        getDataManager().listBannerByOffice(getDataManager().getAccountSigned().getOffice().getId(), cursor, 100, callback);
    }


    /**
     * Reloads the adapter from the whole list and sets it on the view. If the office has no
     * address, the address field keeps its previous value and no quote is requested, so the total
     * keeps the current shipping choice.
     */
    private void updateAddress(){
        adapter.addAll(list);
        getMvpView().setAdapter(adapter);
        if (getDataManager().getAccountSigned().getOffice().getAddress()!= null) {
            address = getDataManager().getAccountSigned().getOffice().getAddress();
            getMvpView().setLocation(address.toString());
            getPrice();
        } else {
            getMvpView().setLocation(new Address().toString());
        }
    }

    /**
     * Only banners with status 0 are kept, and they are appended, which is why request code 1008
     * clears the list before reloading.
     */
    private void setListItems(List<Banner> items) {
        for (Banner b : items){
            if(b.getStatus() == 0) {
                list.add(new BannerAssistant(b));
            }
        }
    }

    /**
     * Returns an empty string if the lookup throws for any reason, such as a missing context or an
     * invalid id.
     */
    private String getResStringValue(int valuesResId){
        try {
            return  getMvpView().getmContext().getString(valuesResId);
        }catch (Exception e){
            return "";
        }
    }

    /**
     * The same flag shows or hides both the empty view and the info view.
     */
    private void updateEmptyView(boolean visible) {
        getMvpView().showEmpty(visible);
        getMvpView().showViewInfo(visible);
    }

    /**
     * Only asks the view to confirm; the removal itself happens in delete.
     */
    @Override
    public void onClickDelete(int adapterPosition) {
        getMvpView().deleteShowAlert(adapterPosition);
    }

    /**
     * The position is captured by the callback and used again after the server answers, so the
     * list must not shift in between.
     */
    @Override
    public void delete(int adapterPosition) {
        getMvpView().showLoading();
        Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                if (response.body() != null && response.body().getCode() == HttpStatusCode.OK) {
                    // This second check reads the HTTP status code, while the outer check reads
                    // the code in the body.
                    if (response.body() != null && response.code() == HttpStatusCode.OK ) {
                        // The entry leaves the local list only after the server confirms, then the
                        // adapter and the total are refreshed.
                        list.remove(adapterPosition);
                        adapter.addAll(list);
                        calculatePrice();
                    } else {
                        Logger.e(CandidatePropertyActivity.class.getSimpleName(), "Error on onClickDelete onFailure: %s");
                    }
                    updateEmptyView(list == null || (list != null && list.size() == 0));
                } else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on onClickDelete: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on onClickDelete onFailure: %s", CommonUtils.toJson(t)));
            }
        };
        // The banner id is read from the list when the request is sent, so the position must be
        // valid at that moment.
        getDataManager().deleteBanner(list.get(adapterPosition).getBanner().getId(), callback);
    }

    @Override
    public void onActivityResultPresenter(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            //REQUEST_SELECT_ADDRESS
            case 24:
                // Requires both RESULT_OK and the JSON extra; otherwise the current address is
                // kept.
                if (resultCode == Activity.RESULT_OK && data.hasExtra("AddressObject")) {
                    // Parsed from JSON; a null result leaves the screen and the quote as they
                    // were.
                    address = CommonUtils.toObject(data.getStringExtra("AddressObject"), Address.class);
                    if (address != null) {
                        address.setVisible(true);
                        // The public location is copied from the chosen location before the
                        // address is shown.
                        address.setPublicLocation(address.getLocation());
                        getMvpView().setLocation(address.toString());
                        // Each new address triggers a fresh quote, which recomputes the total when
                        // it answers.
                        getPrice();
                    }
                }
                break;
            // Reloads from the first page: the list is cleared, the cursor is reset, and the price
            // text is blanked with the button disabled until banners and a total come back.
            case 1008:
                list.clear();
                cursor = "";
                getMvpView().setTextPrice("",false);
                getBannersByOffice();
                break;
        }
    }

    /**
     * Decrements the row's count, redraws only that row, and recomputes the total.
     */
    @Override
    public void onClickRemove(int adapterPosition) {
        BannerAssistant banner = list.get(adapterPosition);
        banner.decrement();
        adapter.changeItem(adapterPosition);
        calculatePrice();
    }

    @Override
    public void onClickAdd(int adapterPosition) {
        BannerAssistant banner = list.get(adapterPosition);
        banner.increase();
        adapter.changeItem(adapterPosition);
        calculatePrice();
    }

    /**
     * Only the checked flag changes; the row is not redrawn because the checkbox already shows the
     * new state.
     */
    @Override
    public void onCheckedConfirmPayment(int adapterPosition, boolean isChecked) {
        BannerAssistant banner = list.get(adapterPosition);
        banner.setCheck(isChecked);
        calculatePrice();
    }

    @Override
    public void onClickConfirm() {
        // The order date comes from the current time, converted by CommonUtils.dateToInt.
        orderBanner.setDate(CommonUtils.dateToInt(Calendar.getInstance().getTime()));
        if (address != null){
            orderBanner.setShippingAddress(address);
        } else {
            // An empty Address is sent when none was ever set.
            orderBanner.setShippingAddress(new Address());
        }
        orderBanner.setOfficeId(getDataManager().getAccountSigned().getOffice().getId());
        int count = 0;
        double price = 0;

        // Each checked banner goes to setBanners with its count and subtotal; for example, 3 units
        // at a unit price of 120 give 360, which is added to both count and price.
        for (BannerAssistant b : list){
            if (b.isCheck()){
                orderBanner.setBanners(new Banners(b.getBanner(), b.getCount(), (b.getCount() * b.getBanner().getUnitPrice())));
                count = count + b.getCount();
                price = price + (b.getCount() * b.getBanner().getUnitPrice());
            }
        }

        double precioTotal;
        // With a good quote the shipping flag is 0 and the quoted price is added; otherwise the
        // flag is 1 and a flat 250 is added, so a 360 subtotal becomes 610.
        if (isAddressCorrect){
             precioTotal =  (float) (price + item.price);
            orderBanner.setShipping(0);
        } else {
             precioTotal =  price + 250;
            orderBanner.setShipping(1);
        }
        orderBanner.setTotalBanners(count);
        orderBanner.setTotalPrice(precioTotal);
         // New orders are created with status 0.
         orderBanner.setStatus(0);
        savePayableBanner();
    }


    /**
     * Creates the order on the server and, on success, stores the returned copy and chains
     * getPaymentBanner.
     */
    public void savePayableBanner(){
        getMvpView().showLoading();
        Callback<EntityResponse<OrderBanner>> callback = new Callback<EntityResponse<OrderBanner>>() {
            @Override
            public void onResponse(Call<EntityResponse<OrderBanner>> call,
                                   Response<EntityResponse<OrderBanner>> response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                if(response.body() != null && response.body().getCode() == HttpStatusCode.OK) {
                    if (response.body() != null && response.code() == HttpStatusCode.OK) {
                        orderBannerNew = response.body().getItem();
                        getPaymentBanner();
                    } else {
                        Logger.e(CandidatePropertyActivity.class.getSimpleName(), "Error on onClickDelete onFailure: %s");
                    }
                    updateEmptyView(list == null || (list != null && list.size() == 0));
                }else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(AdEditorPresenter.class.getSimpleName(),  String.format("Error on onClickDelete: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<OrderBanner>> call, Throwable t) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(AdEditorPresenter.class.getSimpleName(),  String.format("Error on onClickDelete onFailure: %s", CommonUtils.toJson(t)));
            }
        };
        getDataManager().createOrderBanner(orderBanner, callback);
    }

    /**
     * Asks for a payment for orderBannerNew's id, so it must run after savePayableBanner succeeds;
     * before that, orderBannerNew is the empty initial object. On success the returned string is
     * kept in urlPayable and the payment screen opens.
     */
    public void getPaymentBanner(){
        getMvpView().showLoading();
        Callback<EntityResponse<String>> callback = new Callback<EntityResponse<String>>() {
            @Override
            public void onResponse(Call<EntityResponse<String>> call,
                                   Response<EntityResponse<String>> response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                if(response.body() != null && response.body().getCode() == HttpStatusCode.OK) {
                    if (response.body() != null && response.code() == HttpStatusCode.OK) {
                        urlPayable = response.body().getItem();
                        goActivityPayable();
                    } else {
                        Logger.e(CandidatePropertyActivity.class.getSimpleName(), "Error on onClickDelete onFailure: %s");
                    }
                    updateEmptyView(list == null || (list != null && list.size() == 0));
                }else {
                    getMvpView().onError(R.string.communication_error_message);
                    Logger.e(AdEditorPresenter.class.getSimpleName(),  String.format("Error on onClickDelete: %s", response.toString()));
                }
            }

            @Override
            public void onFailure(Call<EntityResponse<String>> call, Throwable t) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(AdEditorPresenter.class.getSimpleName(),  String.format("Error on onClickDelete onFailure: %s", CommonUtils.toJson(t)));
            }
        };


        getDataManager().paymentBanner(this.orderBannerNew.getId(), callback);
    }



    /**
     * Builds a quote request from the current address and sends it through cotizacion; every
     * outcome ends in calculatePrice, so the button always reflects the latest quote state.
     */
    private void getPrice() {
        Order order = Order.instantPrueba(address);
        getMvpView().showLoading();
        Callback<ResponseIVoy> callback = new Callback<ResponseIVoy>() {
            @Override
            public void onResponse(Call<ResponseIVoy> call,
                                   Response<ResponseIVoy> response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                // Body code 0 is the only success case; it stores the quote and switches the total
                // to the quoted price.
                if(response.body() != null && response.body().code == 0) {
                        item = response.body().data;
                        isAddressCorrect = true;
                        calculatePrice();
                }else {
                    // Any other outcome falls back to the flat 250 before the total is redrawn.
                    isAddressCorrect  = false;
                    calculatePrice();
                    // A body code of -252 and a null body both fall back silently, without an
                    // error message.
                    if (response.body() != null && response.body().code != -252) {
                        getMvpView().onError(R.string.communication_error_message);
                        Logger.e(AdEditorPresenter.class.getSimpleName(), String.format("Error on onClickDelete: %s", response.toString()));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseIVoy> call, Throwable t) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                isAddressCorrect  = false;
                calculatePrice();
                getMvpView().onError(R.string.communication_error_message);
                Logger.e(AdEditorPresenter.class.getSimpleName(),  String.format("Error on onClickDelete onFailure: %s", CommonUtils.toJson(t)));
            }
        };


        getDataManager().cotizacion(order, callback);
    }


    /**
     * The payment URL travels under the "OrderBanner" key; the property id is added only when the
     * view reports a nonzero one.
     */
    private void goActivityPayable(){
        Bundle extras = new Bundle();
        extras.putString("OrderBanner", urlPayable);
        if(getMvpView().getIdProperty() != 0L){
            extras.putLong("PropertyLightObject", getMvpView().getIdProperty());
        }
        getMvpView().goActivityPayable(extras);
    }

    /**
     * Sums count times unit price over the checked banners, then adds shipping. For example,
     * checked rows of 2×100 and 1×50 give 250; without a good quote that becomes 500, shown as the
     * confirm text followed by " $500.0".
     */
    @Override
    public void calculatePrice(){
        float total = 0;
        boolean isSelected = false;
        for (BannerAssistant banner : list){
            if (banner.isCheck()){
                // The running sum is kept as a float, so large totals can lose cents compared with
                // the double used in onClickConfirm.
                total = (float) (total +  (banner.getCount() * banner.getBanner().getUnitPrice()));
                isSelected = true;
            }
        }

        float totalPrice;
        if (isAddressCorrect){
            totalPrice =  (float) (total + item.price);
        } else {
            totalPrice =  total + 250;
        }

        // The button is enabled only when at least one banner is checked and the total is nonzero;
        // with no good quote the total is at least 250, so then only the selection matters.
        getMvpView().setTextPrice(getMvpView().getmContext().getText(R.string.confirm) + " $" + totalPrice, (totalPrice != 0 && isSelected));
    }

    /**
     * Opens the ad editor for the banner's property and waits for a result.
     */
    @Override
    public void onClickViewProperty(int adapterPosition) {
        Bundle extras = new Bundle();
        extras.putLong("PropertyLightObject",  list.get(adapterPosition).getBanner().getPropertyId());
        getMvpView().launchActivityForResult(AdEditorActivity.class, extras);
    }

    /**
     * The chosen address comes back through onActivityResultPresenter under request code 24.
     */
    @Override
    public void onEditAddressClicked() {
        getMvpView().startAddressChooser();
    }
}
