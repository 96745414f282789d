package com.cyteza.globalmls.old.fragments.welcome;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.cyteza.globalmls.R;

/**
 * Shows the PayPal agreement page ("UrlObject") in a WebView. PayPal sends the browser back to a
 * URL whose fragment holds "success" or "cancel": the host, an OnPayPalPaymentFragmentListener, is
 * told with the payment token ("PaymentIdObject") and the inscription flag it was given, and
 * that a page has loaded (hideProgress).
 */
public class PayPalPaymentFragment extends Fragment {

    public interface OnPayPalPaymentFragmentListener {
        void onPaymentProceed(String paymentId, boolean agreementStateApproved);

        void onPaymentCanceled();

        void hideProgress();
    }

    public static PayPalPaymentFragment newInstance(String url, String paymentId, boolean isInscription) {
        PayPalPaymentFragment fragment = new PayPalPaymentFragment();
        Bundle args = new Bundle();
        args.putString("UrlObject", url);
        args.putString("PaymentIdObject", paymentId);
        args.putBoolean("InscriptionFlag", isInscription);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paypal_payment, container, false);
        WebView webView = view.findViewById(R.id.PayPalPayment_wvPayment);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                onPageRequested(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (getActivity() instanceof OnPayPalPaymentFragmentListener)
                    ((OnPayPalPaymentFragmentListener) getActivity()).hideProgress();
            }
        });
        webView.loadUrl(requireArguments().getString("UrlObject"));
        return view;
    }

    /** Tells the host the outcome PayPal's return URL carries in its fragment, if any. */
    void onPageRequested(String url) {
        String ref = Uri.parse(url).getFragment();
        if (ref == null || !(getActivity() instanceof OnPayPalPaymentFragmentListener)) return;
        OnPayPalPaymentFragmentListener listener = (OnPayPalPaymentFragmentListener) getActivity();
        if (ref.contains("success")) {
            listener.onPaymentProceed(requireArguments().getString("PaymentIdObject"), requireArguments().getBoolean("InscriptionFlag"));
        } else if (ref.contains("cancel")) {
            listener.onPaymentCanceled();
        }
    }
}
