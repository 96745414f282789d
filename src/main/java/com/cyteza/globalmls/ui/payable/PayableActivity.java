package com.cyteza.globalmls.ui.payable;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseActivity;

/**
 * Shows the payment page of an order (its URL under "OrderBanner"). While the page stays on that
 * URL the order is unpaid; once the payment page leads away from it, the payment is done and the
 * thank-you screen opens.
 */
public class PayableActivity extends BaseActivity<PayableMvpPresenter> implements PayableMvpView {

    private WebView wvPayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payable);
        activeHomeBackButton();
        setTitle(R.string.payment);

        // Attached before the URL is read, because the presenter gets it from getBundle().
        presenter = new PayablePresenter<>();
        presenter.onAttach(this);
        // With no URL the page stays blank.
        if (presenter.getUrl() != null) {
            wvPayment.loadUrl(presenter.getUrl());
        }
    }

    @Override
    protected void setUp() {
        wvPayment = findViewById(R.id.Payable_wvPayment);
        wvPayment.getSettings().setJavaScriptEnabled(true);
        wvPayment.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any finished page that fails validateUrl counts as paid. isFinishing() stops a
                // later page load from opening the thank-you screen a second time once
                // launchActivity has finished this one.
                if (!isFinishing() && !presenter.validateUrl(url)) {
                    presenter.goThankYouActivity();
                }
            }
        });
    }

    @Override
    public void finishAct() {
        finish();
    }

    @Override
    public Bundle getBundle() {
        // Never null, so the presenter can read keys without checking.
        return getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
    }

    @Override
    public void launchActivity(Bundle bundle, Class<?> classActivity) {
        startActivity(new Intent(this, classActivity).putExtras(bundle));
        // Finishing here keeps Back from returning to the payment page.
        finish();
    }
}
