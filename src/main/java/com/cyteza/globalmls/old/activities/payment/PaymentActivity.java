/*
 * Runs a checkout screen where the user picks a payment channel (the PayPal layouts or the Oxxo
 * layouts), then a plan, and hands the choice to a PaymentService presenter. Affiliation plans go
 * through a five-checkbox terms screen first, and a start button only proceeds when all five are
 * checked; subscription plans start immediately. The PayPal flow opens a checkout URL in a WebView
 * and watches the URL fragment for success or cancel. Presenter callbacks chain the steps:
 * agreement, then payment, then a success dialog that closes the activity. Clicks record the
 * chosen plan codes and channel flag in fields that later callbacks read back.
 */
package com.cyteza.globalmls.old.activities.payment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.Utils;
import com.cyteza.globalmls.old.interfaces.PaymentService;
import com.cyteza.globalmls.old.presenters.PaymentPresenter;
import com.cyteza.globalmls.old.utils.MessagesUI;

import java.net.URI;
import java.net.URL;

/**
 * Acts as the presenter's view through PaymentService.ViewPayment. Terms checkboxes report through
 * onCheckedChanged, while every button and image click goes through the onClickListener field
 * rather than this class's own onClick.
 */
public class PaymentActivity extends AppCompatActivity implements View.OnClickListener, PaymentService.ViewPayment, CompoundButton.OnCheckedChangeListener {
    private ImageView imagePayPal, imageOxxo;
    private Button btnCancelarPayPal, btnCancelarOxxo;
    private TextView textLink;
    /**
     * The five postulate boxes that must all be checked before the start button proceeds; they are
     * counted in termsAndConditions.
     */
    private CheckBox termOne, termTwo, termTree, termFour, termFive;
    private LinearLayout layoutOxxoPayment, layoutOxxoIndividual, layoutOxxoIndividualSuscr,
            layoutOxxoMulti, layoutOxxoMultiSuscr;


    private LinearLayout layoutPaypalPayment, layoutPaypalIndividual, layoutPaypalIndividualSuscr,
            layoutPaypalMulti, layoutPaypalMultiSuscrp;


    private LinearLayout Inscription_rlMakeInscription, layoutWebviewPaypal,
            layoutTermsAndCond, layoutTextTerms;

    private Context context;
    private ProgressDialog progressDialog;
    /**
     * typePayment holds the PayPal affiliation plan (1 individual, 2 multi, 3 ads package) and
     * typePaymentForSuscription the PayPal subscription plan (same 1-3 codes). typeOxxoPayment
     * holds both kinds in one field: 1, 2 and 5 for affiliation, 3, 4 and 6 for subscription.
     * termsAndConditions counts checked postulates, from 0 to 5.
     */
    private int typePayment, typePaymentForSuscription, termsAndConditions, typeOxxoPayment;
    private WebSettings webSettings;
    private WebView webView;
    private PaymentService.PresenterPayment presenter;
    private CheckBox cbAcceptTermsAndConditions;
    private TextView tvLinkTermsAndConditions;
    private Button btnStartPayment;

    private ImageView
            btnPaypalIndividualAfilSuscr, btnPaypalIndividualSuscr,
            btnPaypalMultiAfilSuscr, btnPaypalMultiSuscr,
            btnPaypalIndividualAfilSuscrAds, btnPaypalIndividualSuscrAds,
            btnOxxoIndividualAfilSuscr, btnOxxoInvidualSuscr,
            btnOxxoMultiAfilSuscr, btnOxxoMultiSuscr,
            btnOxxoIndividualAfilSuscrAds, btnOxxoIndividualSuscrAds;

    /**
     * Set to true only by tapping the PayPal image; the start button reads it to choose between
     * the PayPal and Oxxo start calls.
     */
    private boolean paymentWithPaypal;

    private static final String pathDoc = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/OPI/Payments/FichaPago-OxxoPay.pdf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_affiliation);

        // The presenter receives this activity as its view, so its callbacks arrive at the
        // ViewPayment methods below.
        presenter = new PaymentPresenter(this);
        presenter.setContext(getApplicationContext());
        context = this;
        // The counter assumes all five postulate boxes start unchecked; each check-state change
        // then moves it by exactly one.
        termsAndConditions = 0;
        textLink = (TextView) findViewById(R.id.Affiliation_tvMakeAffiliation);
        termOne = (CheckBox) findViewById(R.id.Affiliation_cbPostulateOne);
        termTwo = (CheckBox) findViewById(R.id.Affiliation_cbPostulateTwo);
        termTree = (CheckBox) findViewById(R.id.Affiliation_cbPostulateThree);
        termFour = (CheckBox) findViewById(R.id.Affiliation_cbPostulateFour);
        termFive = (CheckBox) findViewById(R.id.Affiliation_cbPostulateFive);

        imagePayPal = (ImageView) findViewById(R.id.ImageView_Payment_Paypal);
        imageOxxo = (ImageView) findViewById(R.id.ImageView_Payment_Oxxo);
        btnCancelarPayPal = (Button) findViewById(R.id.btnCancelarPayPal);
        btnCancelarOxxo = (Button) findViewById(R.id.btnCancelarOxxo);
        cbAcceptTermsAndConditions = (CheckBox) findViewById(R.id.Affiliation_cbAcceptTermsAndConditions);
        tvLinkTermsAndConditions = (TextView) findViewById(R.id.Affiliation_tvLinkTermsAndConditions);
        btnStartPayment = (Button) findViewById(R.id.Affiliation_btnAffiliateMe);

        layoutPaypalPayment = (LinearLayout) findViewById(R.id.Layout_PayPal_Payment);
        layoutPaypalIndividual = (LinearLayout) findViewById(R.id.Layout_Paypal_Payment_Invividual);
        layoutPaypalIndividualSuscr = (LinearLayout) findViewById(R.id.Layout_Paypal_Payment_Invividual_Suscripcion);
        layoutPaypalMulti = (LinearLayout) findViewById(R.id.Layout_Paypal_Payment_Multi);
        layoutPaypalMultiSuscrp = (LinearLayout) findViewById(R.id.Layout_Paypal_Payment_Multi_Suscr);

        layoutOxxoPayment = (LinearLayout) findViewById(R.id.Layout_OXXO_Payment);
        layoutOxxoIndividual = (LinearLayout) findViewById(R.id.Layout_OXXO_Payment_Invividual);
        layoutOxxoIndividualSuscr = (LinearLayout) findViewById(R.id.Layout_OXXO_Payment_Invividual_Suscr);
        layoutOxxoMulti = (LinearLayout) findViewById(R.id.Layout_OXXO_Payment_Multi);
        layoutOxxoMultiSuscr = (LinearLayout) findViewById(R.id.Layout_OXXO_Payment_Multi_Suscr);
        Inscription_rlMakeInscription = (LinearLayout) findViewById(R.id.Inscription_rlMakeInscription);
        layoutWebviewPaypal = (LinearLayout) findViewById(R.id.Layout_Webview_Payment);
        layoutTermsAndCond = (LinearLayout) findViewById(R.id.Layout_Terms_And_Conds);
        layoutTextTerms = (LinearLayout) findViewById(R.id.Affiliation_llTermsAndConditions);

        btnPaypalIndividualAfilSuscr = (ImageView) findViewById(R.id.ImageView_Afiliacion_Suscripcion_Individual);
        btnPaypalIndividualSuscr = (ImageView) findViewById(R.id.ImageView_Suscripcion_Individual);
        btnPaypalMultiAfilSuscr = (ImageView) findViewById(R.id.ImageView_Afiliacion_Suscripcion_Multi);
        btnPaypalMultiSuscr = (ImageView) findViewById(R.id.ImageView_Suscripcion_Multi);
        btnPaypalIndividualAfilSuscrAds = (ImageView) findViewById(R.id.ImageView_Afiliacion_Paquete_Anuncios);
        btnPaypalIndividualSuscrAds = (ImageView) findViewById(R.id.ImageView_Suscripcion_Paquete_Anuncios);
        btnOxxoIndividualAfilSuscr = (ImageView) findViewById(R.id.ImageView_Afiliacion_Suscripcion_Individual_OXXO);
        btnOxxoInvidualSuscr = (ImageView) findViewById(R.id.ImageView_Suscripcion_Individual_OXXO);
        btnOxxoMultiAfilSuscr = (ImageView) findViewById(R.id.ImageView_Afiliacion_Suscripcion_Multi_OXXO);
        btnOxxoMultiSuscr = (ImageView) findViewById(R.id.ImageView_Suscripcion_Multi_OXXO);
        btnOxxoIndividualAfilSuscrAds = (ImageView) findViewById(R.id.ImageView_Afiliacion_Paquete_Anuncios_OXXO);
        btnOxxoIndividualSuscrAds = (ImageView) findViewById(R.id.ImageView_Suscripcion_Paquete_Anuncios_OXXO);


        webView = (WebView) findViewById(R.id.webviewPaypal);
        // The cache is cleared and JavaScript and DOM storage are turned on before any checkout
        // page is loaded into this WebView.
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // onClickListener is an instance field initialised at construction, so it is already
        // non-null here even though it is declared below onCreate.
        imagePayPal.setOnClickListener(onClickListener);
        imageOxxo.setOnClickListener(onClickListener);
        btnCancelarPayPal.setOnClickListener(onClickListener);
        btnCancelarOxxo.setOnClickListener(onClickListener);
        btnPaypalIndividualAfilSuscr.setOnClickListener(onClickListener);
        btnPaypalIndividualSuscr.setOnClickListener(onClickListener);
        btnPaypalMultiAfilSuscr.setOnClickListener(onClickListener);
        btnPaypalMultiSuscr.setOnClickListener(onClickListener);
        btnPaypalIndividualAfilSuscrAds.setOnClickListener(onClickListener);
        btnPaypalIndividualSuscrAds.setOnClickListener(onClickListener);
        btnOxxoIndividualAfilSuscr.setOnClickListener(onClickListener);
        btnOxxoInvidualSuscr.setOnClickListener(onClickListener);
        btnOxxoMultiAfilSuscr.setOnClickListener(onClickListener);
        btnOxxoMultiSuscr.setOnClickListener(onClickListener);
        btnOxxoIndividualAfilSuscrAds.setOnClickListener(onClickListener);
        btnOxxoIndividualSuscrAds.setOnClickListener(onClickListener);
        btnStartPayment.setOnClickListener(onClickListener);

        // Only the checkboxes are routed to onCheckedChanged; the accept box there enables the
        // start button directly.
        termOne.setOnCheckedChangeListener(this);
        termTwo.setOnCheckedChangeListener(this);
        termTree.setOnCheckedChangeListener(this);
        termFour.setOnCheckedChangeListener(this);
        termFive.setOnCheckedChangeListener(this);
        cbAcceptTermsAndConditions.setOnCheckedChangeListener(this);

        // The dialog is built once here and reused; showProgress only toggles its visibility.
        progressDialog = MessagesUI.showProgress(context, getString(R.string.start_payment));
        textLink.setMovementMethod(LinkMovementMethod.getInstance());

        // Turns the part of the terms message that starts at the terms title into a tappable span
        // that reveals the full terms text in layoutTextTerms.
        String aceptar = getString(R.string.terms_and_condition_message);
        SpannableString spannableString = new SpannableString(aceptar);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override

            public void onClick(View widget) {
                // Reveals the terms text in place; nothing is navigated or opened.
                layoutTextTerms.setVisibility(View.VISIBLE);
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Underlining is suppressed so the tappable part looks like ordinary text.
                ds.setUnderlineText(false);
            }
        };
        // The span runs from the first occurrence of the title string to the end of the message.
        // If the title does not occur, indexOf returns -1 and setSpan throws, so both string
        // resources must stay consistent, including across translations.
        spannableString.setSpan(clickableSpan, aceptar.indexOf(getString(R.string.activity_title_terms_and_conditions)), aceptar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Looks up the same view as tvLinkTermsAndConditions; LinkMovementMethod is required for
        // the ClickableSpan to receive taps.
        TextView tv = (TextView) findViewById(R.id.Affiliation_tvLinkTermsAndConditions);
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the span from flashing a colour when tapped.
        tv.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter stop its pending handlers so they do not call back into a destroyed
        // activity.
        presenter.stopHandlers();
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    @Override
    public void setUrlForPayment(final String url, final String token, final boolean isInscription) {
        // Swaps the plan picker for the WebView container.
        layoutPaypalPayment.setVisibility(View.GONE);
        layoutWebviewPaypal.setVisibility(View.VISIBLE);

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(url);

        // The client is replaced on every call, so only the most recent token and isInscription
        // are used for later redirects.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String strUrl) {


                try {

                    // The URL is parsed and rebuilt through the multi-argument URI constructor,
                    // which quotes illegal characters, so the fragment can be read reliably. Any
                    // parse error lands in the catch below and the navigation proceeds untouched.
                    URL url = new URL(strUrl);
                    URL newUrl = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef()).toURL();
                    // The outcome is read from the fragment only. For example, a redirect ending
                    // in "#success" triggers the agreement call and one ending in "#cancel" shows
                    // the cancel dialog. Because contains is used, any fragment holding either
                    // word matches, and success is tested first.
                    if (newUrl.getRef() != null) {
                        if (newUrl.getRef().contains("success")) {
                            // Starts the presenter's agreement step; its success comes back
                            // through responseSuccessInscription with the same isInscription flag.
                            presenter.inscriptionAgreement(token, isInscription);
                        } else if (newUrl.getRef().contains("cancel")) {
                            AlertDialog.Builder dialogCancel = new AlertDialog.Builder(PaymentActivity.this);
                            dialogCancel.setTitle(R.string.paypal_payment);
                            dialogCancel.setMessage(R.string.operation_canceled);
                            dialogCancel.setPositiveButton(R.string.got_it, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismissing the cancel notice closes the whole activity, not
                                    // just the WebView.
                                    finish();
                                }
                            });
                            dialogCancel.create().show();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false lets the WebView load every URL itself, including the success
                // and cancel redirects.
                return false;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the progress dialog after every finished page, including intermediate
                // pages.
                showProgress(false);
            }
        });


    }

    @Override
    public void responseFailed(int response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getString(response));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void responseSuccessInscription(boolean isInscription) {
        // Second step of the chain after the agreement succeeds. It relies on the plan code stored
        // by the earlier click: typePayment for affiliation, typePaymentForSuscription for
        // subscription.
        if (isInscription)
            presenter.inscriptionPayment(typePayment);
        else
            presenter.startPaymentSuscription(typePaymentForSuscription);
    }

    @Override
    public void responseSuccessInscriptionPayment() {
        // Final step for an affiliation payment; the dialog cannot be dismissed without pressing
        // OK, which finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getString(R.string.inscription_success));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void openDocumentForPayment(String idOrder) {
        Toast.makeText(this, "Leyendo ficha de pago...", Toast.LENGTH_LONG).show();
        Utils.openDocument(this, idOrder);
    }
    @Override
    public void responseSuccessSuscriptionPayment() {
        // Final step for a subscription payment; like the affiliation dialog, it finishes the
        // activity on accept.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getString(R.string.success_suscription));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.Affiliation_cbAcceptTermsAndConditions:
                // The start button is enabled and disabled purely by the accept box; the five
                // postulate boxes are checked separately on click.
                btnStartPayment.setEnabled(isChecked);
                break;
            case R.id.Affiliation_cbPostulateFive:
            case R.id.Affiliation_cbPostulateFour:
            case R.id.Affiliation_cbPostulateOne:
            case R.id.Affiliation_cbPostulateThree:
            case R.id.Affiliation_cbPostulateTwo:
                if (isChecked)
                    termsAndConditions++;
                else
                    termsAndConditions--;
                break;
            default:
                break;
        }
    }

    /**
     * Single click handler for every image and button registered in onCreate, dispatched on view
     * id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.Affiliation_btnAffiliateMe:
                    // All five postulates must be checked, so the counter must be exactly 5; any
                    // other count only shows a toast.
                    if (termsAndConditions == 5) {
                        if (paymentWithPaypal) {
                            layoutTermsAndCond.setVisibility(View.GONE);
                            btnCancelarPayPal.setVisibility(View.VISIBLE);

                            // Codes 1 and 3 both show the individual layout while the payment
                            // starts; a code outside 1-3 shows no layout but still reaches
                            // startPayment.
                            switch (typePayment) {
                                case 1:
                                    layoutPaypalIndividual.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    layoutPaypalMulti.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    layoutPaypalIndividual.setVisibility(View.VISIBLE);
                                    break;
                            }
                            // The first argument is true on this affiliation path and false on the
                            // subscription clicks further down.
                            presenter.startPayment(true, typePayment);
                        } else {
                            layoutTermsAndCond.setVisibility(View.GONE);
                            btnCancelarOxxo.setVisibility(View.VISIBLE);
                            // Mirrors the PayPal branch, with affiliation codes 1 and 5 sharing
                            // the individual layout.
                            switch (typeOxxoPayment) {
                                case 1:
                                    layoutOxxoIndividual.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    layoutOxxoMulti.setVisibility(View.VISIBLE);
                                    break;
                                case 5:
                                    layoutOxxoIndividual.setVisibility(View.VISIBLE);
                                    break;
                            }
                            presenter.startPaymentWithOxxo(typeOxxoPayment);
                        }
                    } else {
                        Toast.makeText(context, "Debe aceptar todos los terminos", Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.Affiliation_cbAcceptTermsAndConditions:
                    btnStartPayment.setEnabled(true);
                    break;
                case R.id.ImageView_Payment_Paypal:
                    // Marks the channel so the start button later takes the PayPal branch.
                    paymentWithPaypal = true;
                    Inscription_rlMakeInscription.setVisibility(View.GONE);
                    layoutPaypalPayment.setVisibility(View.VISIBLE);
                    btnCancelarPayPal.setVisibility(View.VISIBLE);
                    setTitle(R.string.title_activity_paypal_payment);
                    // validateAccountType selects the individual (true) or multi (false) layouts.
                    // validateInscriptionTrue then selects the affiliation layout (false) or the
                    // subscription layout (true) within that group.
                    if (presenter.validateAccountType()) {
                        if (!presenter.validateInscriptionTrue())
                            layoutPaypalIndividual.setVisibility(View.VISIBLE);
                        else
                            layoutPaypalIndividualSuscr.setVisibility(View.VISIBLE);
                    } else {
                        if (!presenter.validateInscriptionTrue())
                            layoutPaypalMulti.setVisibility(View.VISIBLE);
                        else {
                            layoutPaypalMultiSuscrp.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
                case R.id.ImageView_Payment_Oxxo:
                    // Same layout choice as the PayPal case, using the Oxxo layouts.
                    Inscription_rlMakeInscription.setVisibility(View.GONE);
                    layoutOxxoPayment.setVisibility(View.VISIBLE);
                    btnCancelarOxxo.setVisibility(View.VISIBLE);
                    setTitle(R.string.title_activity_oxxo_payment);
                    if (presenter.validateAccountType()) {
                        if (!presenter.validateInscriptionTrue()) {
                            layoutOxxoIndividual.setVisibility(View.VISIBLE);
                        } else {
                            layoutOxxoIndividualSuscr.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!presenter.validateInscriptionTrue()) {
                            layoutOxxoMulti.setVisibility(View.VISIBLE);
                        } else {
                            layoutOxxoMultiSuscr.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
                case R.id.btnCancelarPayPal:
                    // Returns from the PayPal plan picker to the channel chooser.
                    layoutPaypalPayment.setVisibility(View.GONE);
                    btnCancelarPayPal.setVisibility(View.GONE);
                    Inscription_rlMakeInscription.setVisibility(View.VISIBLE);
                    break;
                case R.id.btnCancelarOxxo:
                    // Returns from the Oxxo plan picker to the channel chooser.
                    layoutOxxoPayment.setVisibility(View.GONE);
                    btnCancelarOxxo.setVisibility(View.GONE);
                    Inscription_rlMakeInscription.setVisibility(View.VISIBLE);
                    break;

                //Payment apa individual con paypal
                case R.id.ImageView_Afiliacion_Suscripcion_Individual:
                    // Affiliation picks do not start a payment. They store the plan code, hide the
                    // plan layout and show the terms screen, and the start button begins the
                    // payment later.
                    layoutPaypalIndividual.setVisibility(View.GONE);
                    btnCancelarPayPal.setVisibility(View.GONE);
                    layoutTermsAndCond.setVisibility(View.VISIBLE);
                    setTitle(R.string.title_activity_terms_and_conditions);
                    typePayment = 1;
                    break;
                case R.id.ImageView_Suscripcion_Individual:
                    // Subscription picks skip the terms screen and start the payment at once with
                    // the subscription code.
                    typePaymentForSuscription = 1;
                    presenter.startPayment(false,typePaymentForSuscription);
                    break;

                //Payment multi con paypal
                case R.id.ImageView_Afiliacion_Suscripcion_Multi:
                    layoutPaypalMulti.setVisibility(View.GONE);
                    btnCancelarPayPal.setVisibility(View.GONE);
                    layoutTermsAndCond.setVisibility(View.VISIBLE);
                    setTitle(R.string.title_activity_terms_and_conditions);
                    typePayment = 2;
                    break;
                case R.id.ImageView_Suscripcion_Multi:
                    typePaymentForSuscription = 2;
                    presenter.startPayment(false, typePaymentForSuscription);
                    break;

                //Payment apa paquete de anuncios con paypal
                case R.id.ImageView_Afiliacion_Paquete_Anuncios:
                    layoutPaypalIndividual.setVisibility(View.GONE);
                    btnCancelarPayPal.setVisibility(View.GONE);
                    layoutTermsAndCond.setVisibility(View.VISIBLE);
                    setTitle(R.string.title_activity_terms_and_conditions);
                    typePayment = 3;
                    break;
                case R.id.ImageView_Suscripcion_Paquete_Anuncios:
                    typePaymentForSuscription = 3;
                    presenter.startPayment(false,typePaymentForSuscription);
                    break;

                //Payment apa individual con oxxo
                case R.id.ImageView_Afiliacion_Suscripcion_Individual_OXXO:
                    layoutOxxoIndividual.setVisibility(View.GONE);
                    btnCancelarOxxo.setVisibility(View.GONE);
                    layoutTermsAndCond.setVisibility(View.VISIBLE);
                    setTitle(R.string.title_activity_terms_and_conditions);
                    typeOxxoPayment = 1;
                    break;
                case R.id.ImageView_Suscripcion_Individual_OXXO:
                    // Oxxo subscription codes (3, 4, 6) differ from the affiliation codes (1, 2,
                    // 5) because both kinds share typeOxxoPayment.
                    typeOxxoPayment = 3;
                    presenter.startPaymentWithOxxo(typeOxxoPayment);
                    break;
                //Payment multi con oxxo
                case R.id.ImageView_Afiliacion_Suscripcion_Multi_OXXO:
                    layoutOxxoMulti.setVisibility(View.GONE);
                    btnCancelarOxxo.setVisibility(View.GONE);
                    layoutTermsAndCond.setVisibility(View.VISIBLE);
                    setTitle(R.string.title_activity_terms_and_conditions);
                    typeOxxoPayment = 2;
                    break;
                case R.id.ImageView_Suscripcion_Multi_OXXO:
                    typeOxxoPayment = 4;
                    presenter.startPaymentWithOxxo(typeOxxoPayment);
                    break;

                //Payment apa paquete de anuncios con oxxo
                case R.id.ImageView_Afiliacion_Paquete_Anuncios_OXXO:
                    // The ads-package affiliation hides the individual layout, the same one its
                    // PayPal counterpart hides.
                    layoutOxxoIndividual.setVisibility(View.GONE);
                    btnCancelarOxxo.setVisibility(View.GONE);
                    layoutTermsAndCond.setVisibility(View.VISIBLE);
                    setTitle(R.string.title_activity_terms_and_conditions);
                    // Code 5 makes the start button show the individual layout again before
                    // calling startPaymentWithOxxo.
                    typeOxxoPayment = 5;
                    break;
                case R.id.ImageView_Suscripcion_Paquete_Anuncios_OXXO:
                    // Starts the ads-package subscription at once, without the terms screen.
                    typeOxxoPayment = 6;
                    presenter.startPaymentWithOxxo(typeOxxoPayment);
                    break;
                default:
                    break;
            }

        }
    };


}
