/*
 * Builds Android dialogs and a progress-view toggle for screens, and checks network connectivity.
 * Each alert helper creates a non-cancelable AlertDialog with one OK button that only dismisses it
 * and shows it at once; the helpers differ in how the title is chosen. showProgress instead
 * returns its ProgressDialog unshown, so the caller decides when to show and dismiss it. No state
 * is kept between calls.
 */
package com.cyteza.globalmls.old.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyteza.globalmls.R;

public class MessagesUI {

    /**
     * An empty message falls back to the wait_a_moment_please string; a null message throws,
     * because equals is called on it.
     */
    public static ProgressDialog showProgress(Context mContext, String message) {

        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        if (message.equals("")) {
            dialog.setMessage(mContext.getResources().getString(R.string.wait_a_moment_please));
        } else {
            dialog.setMessage(message);
        }

        dialog.setIndeterminate(true);
        // Neither back nor an outside touch closes it, so the caller must dismiss it when the work
        // ends.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Swaps contentView and progressView. With show true, the content is hidden and progressView
     * appears with textMessage; with false, the reverse happens. Both views fade over the
     * platform's short animation time.
     */
    public static void showProgressAnimation(final Context context, final View contentView, final View progressView, TextView progressTextMsg, final boolean show, String textMessage) {

        // Below API 13 only visibility is switched, with no fade and no text update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

            int shortAnimTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set before the fade starts and again in the end listener, so each view
            // ends in the requested state once the animation completes.
            contentView.setVisibility(show ? View.GONE : View.VISIBLE);
            contentView.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            contentView.setVisibility(show ? View.GONE : View.VISIBLE);
                        }
                    });

            // The text is set on both show and hide, so the hidden progress view keeps the last
            // message.
            progressTextMsg.setText(textMessage);

            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
                        }
                    });

        } else {

            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            contentView.setVisibility(show ? View.GONE : View.VISIBLE);

        }

    }

    public static void isVisibleProgress(boolean visible) {

    }

    /**
     * Shows a fixed error title with the no-connection message.
     */
    public static void showNoInternetConnection(Context context) {

        AlertDialog.Builder alertNoInternet = new AlertDialog.Builder(context);
        alertNoInternet.setTitle(context.getResources().getString(R.string.error_title_dialog));
        alertNoInternet.setCancelable(false);
        alertNoInternet.setMessage(R.string.no_intenet_connection);
        alertNoInternet.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertNoInternet.show();
    }

    public static void showAlertSomethingStrangeHappens(Context context, int typeDialog, int message) {

        AlertDialog.Builder alertSomeThingStrange = new AlertDialog.Builder(context);

        // typeDialog is a string resource id used as the title; 0 selects the default error title.
        if (typeDialog != 0) {
            alertSomeThingStrange.setTitle(typeDialog);
        } else {
            alertSomeThingStrange.setTitle(context.getResources().getString(R.string.error_title_dialog));
        }

        alertSomeThingStrange.setCancelable(false);
        alertSomeThingStrange.setMessage(message);
        alertSomeThingStrange.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertSomeThingStrange.show();
    }

    public static void showAlertProcess(Context context, int type, int message) {

        AlertDialog.Builder alertProcess = new AlertDialog.Builder(context);

        // Type 1 gives a success title, 0 an error title and 3 the validate_account title; 2 and
        // any other value leave the dialog untitled.
        switch (type) {
            case 1:
                alertProcess.setTitle(context.getResources().getString(R.string.title_dialog_success));
                break;
            case 0:
                alertProcess.setTitle(context.getResources().getString(R.string.error_title_dialog));
                break;
            case 2:
                break;
            case 3:
                alertProcess.setTitle(context.getResources().getString(R.string.validate_account));
                break;
        }

        alertProcess.setCancelable(false);
        alertProcess.setMessage(message);
        alertProcess.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = alertProcess.create();
        alert.show();
    }

    public static void showAlertMessage(Context context, String title, int message) {

        AlertDialog.Builder alertProcess = new AlertDialog.Builder(context);

        // An empty title selects the default error title; a null title throws.
        if (title.equals("")) {
            alertProcess.setTitle(context.getResources().getString(R.string.error_title_dialog));
        } else {
            alertProcess.setTitle(title);
        }

        alertProcess.setCancelable(false);
        alertProcess.setMessage(message);
        alertProcess.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertProcess.show();


    }

    /**
     * True when an active network exists and is connected or connecting; false when there is no
     * active network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isConnectedOrConnecting();
        } else {
            return false;
        }
    }

}
