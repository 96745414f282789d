/*
 * Hosts the welcome and payment flow as a stack of fragments in one container, chosen at start
 * from the intent's welcome and pay flags. The welcome fragment can lead to the pay-way chooser,
 * whose choice goes to the presenter. The presenter answers through setUrlForPayment, which stacks
 * the PayPal payment fragment, and later through the response callbacks. Those callbacks store a
 * result code in resultActivity, trim the PayPal entry off the back stack and show a dialog whose
 * button calls onBackPressed. onBackPressed finishes with that code once at most one entry is
 * left. Every added fragment goes on the back stack under its simple class name, and the pops rely
 * on those names.
 */
package com.cyteza.globalmls.old.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.SharedPreferencesManager;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.fragments.welcome.PayPalPaymentFragment;
import com.cyteza.globalmls.old.fragments.welcome.PayWayFragment;
import com.cyteza.globalmls.old.fragments.welcome.WelcomeFragment;
import com.cyteza.globalmls.old.interfaces.Welcome;
import com.cyteza.globalmls.old.presenters.WelcomePresenter;

public class WelcomeActivity extends AppCompatActivity
        implements PayWayFragment.OnPayWayFragmentListener,
        WelcomeFragment.OnWelcomeFragmentListener,
        PayPalPaymentFragment.OnPayPalPaymentFragmentListener,
        Welcome.ViewWelcome {
    /**
     * Read from the "PayModeFlag" extra and false when the activity starts without extras;
     * together with the agent's role it decides whether the pay-way chooser is offered.
     */
    private boolean pay;
    /**
     * Read from the "WelcomeFlag" extra; when true it takes precedence over pay in onCreate, and
     * the pay-way chooser can then only follow from onCloseWelcomeFragment.
     */
    private boolean welcome;

    // UI references.
    private View progressBar, contentView;

    /**
     * Reused for each fragment change; every use begins a new transaction, adds one fragment,
     * names its back stack entry and commits.
     */
    private FragmentTransaction fragmentTransaction;
    private Fragment fragmentToShow;

    /**
     * Agent record loaded once in onCreate; its role, account type and inscription flag drive
     * every fragment choice here.
     */
    private UserWrapper userWrapper;
    private AgentController agentController;

    private Welcome.PresenterWelcome presenter;

    /**
     * Code handed to setResult when onBackPressed finishes: RESULT_CANCELED after a cancel,
     * RESULT_OK after either success callback, and 14 after a failure.
     */
    private int resultActivity;
    private boolean isRequestingPermkission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        /**
         * Hide actionbar
         */
        getSupportActionBar().hide();

        progressBar = findViewById(R.id.WelcomeActivity_progress);
        contentView = findViewById(R.id.WelcomeActivity_fragment);

        agentController = new AgentController(this);
        userWrapper = agentController.getAgent();

        presenter = new WelcomePresenter(this);

        // Both flags stay false without extras, so neither branch below adds a fragment and the
        // container starts empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            pay = getIntent().getExtras().getBoolean("PayModeFlag");
            welcome = getIntent().getExtras().getBoolean("WelcomeFlag");
        }

        fragmentToShow = null;

        if (savedInstanceState != null) {
            // On recreation the fragment manager restores the fragments and back stack itself.
        }
        else if (welcome) {
            fragmentToShow = WelcomeFragment.newInstance(userWrapper);
        }
        else if (pay) {
            // Only role 1 gets the pay-way chooser; other roles get no fragment here.
            if (userWrapper.getRol() == 1) {

                // The gift notice and the flag passed to PayWayFragment use the same test: brand 1
                // and an agent not yet inscribed. The dialog has only an OK button with no
                // listener and cannot be cancelled, so it just closes on OK.
                if (SharedPreferencesManager.getBrand(this) == 1
                        && !userWrapper.getInscription()) {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.ampi_you_got_a_gift)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok,
                                    null)
                            .show();
                }

                fragmentToShow = PayWayFragment.newInstance(
                        userWrapper.getAccountType(),
                        SharedPreferencesManager.getBrand(this) == 1
                                && !userWrapper.getInscription());
            }
        }

        // The first fragment is also put on the back stack, so the stack holds one entry and
        // onBackPressed treats that entry as the last screen.
        if (fragmentToShow != null) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.WelcomeActivity_fragment, fragmentToShow);
            fragmentTransaction.addToBackStack(fragmentToShow.getClass().getSimpleName());
            fragmentTransaction.commit();
        }
    }

    @Override
    public void showProgress(final boolean show) {
        // Fades the content and the progress bar in opposite directions over the platform's short
        // animation time.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set at once and again when each fade ends, so the views end in the state
        // that matches show whatever the alpha animation does.
        contentView.setVisibility(show ? View.GONE : View.VISIBLE);
        contentView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                contentView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        progressBar.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onPayWaySelect(int payWay) {
        // Values 1 and 3 both start a PayPal payment, with the value passed on to the presenter; 7
        // closes the activity; any other value is ignored.
        switch (payWay) {
            case 1:
            case 3:
                presenter.startPaypalPayment(payWay);
                break;
            case 7:
                finish();
                break;
        }
    }

    @Override
    public void onCloseWelcomeFragment() {
        // Pay mode with role 1 moves straight to the pay-way chooser, showing the gift notice
        // first when it applies; in every other case the chooser is reached only through the gift
        // dialog.
        if (pay && userWrapper.getRol() == 1) {
            if (SharedPreferencesManager.getBrand(this) == 1
                    && !userWrapper.getInscription()) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.ampi_you_got_a_gift)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok,
                                null)
                        .show();
            }

            fragmentToShow = PayWayFragment.newInstance(
                    userWrapper.getAccountType(),
                    SharedPreferencesManager.getBrand(this) == 1
                            && !userWrapper.getInscription());

            FragmentManager manager = getSupportFragmentManager();
            // The pop is queued before the add is committed, so the welcome entry and anything
            // above it are removed first and the chooser becomes the only entry; back from it then
            // finishes the activity.
            manager.popBackStack(
                    WelcomeFragment.class.getSimpleName(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);

            fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(R.id.WelcomeActivity_fragment, fragmentToShow);
            fragmentTransaction.addToBackStack(PayWayFragment.class.getSimpleName());
            fragmentTransaction.commit();
        } else {
            // Redeem replaces the welcome fragment with the chooser in the same way as above.
            // Later and the no-gift case end the activity without calling setResult, which leaves
            // the platform default RESULT_CANCELED.
            if (SharedPreferencesManager.getBrand(this) == 1
                    && !userWrapper.getInscription()) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.ampi_you_got_a_gift)
                        .setCancelable(false)
                        .setPositiveButton(R.string.redeem,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        fragmentToShow = PayWayFragment.newInstance(
                                                userWrapper.getAccountType(),
                                                SharedPreferencesManager.getBrand(WelcomeActivity.this) == 1
                                                        && !userWrapper.getInscription());

                                        FragmentManager manager = getSupportFragmentManager();
                                        manager.popBackStack(
                                                WelcomeFragment.class.getSimpleName(),
                                                FragmentManager.POP_BACK_STACK_INCLUSIVE);

                                        fragmentTransaction = manager.beginTransaction();
                                        fragmentTransaction.add(R.id.WelcomeActivity_fragment, fragmentToShow);
                                        fragmentTransaction.addToBackStack(PayWayFragment.class.getSimpleName());
                                        fragmentTransaction.commit();
                                    }
                                })
                        .setNegativeButton(R.string.later,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        finish();
                                    }
                                })
                        .show();
            } else {
                finish();
            }
        }
    }

    @Override
    public Context getmContext() {
        // The presenter receives the application context, not the activity.
        return getApplicationContext();
    }

    @Override
    public void setUrlForPayment(String url, String paymentId) {
        // Called by the presenter after startPaypalPayment; the PayPal fragment is stacked above
        // the chooser, making two entries, which is the count the cancel and failure callbacks
        // look for.
        fragmentToShow = PayPalPaymentFragment.newInstance(url, paymentId, !userWrapper.getInscription());

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.WelcomeActivity_fragment, fragmentToShow);
        fragmentTransaction.addToBackStack(PayPalPaymentFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // With one entry or none left, nothing remains to go back to, so the activity ends and returns
        // the stored result code, which stays 0 unless a payment callback set it.
        if (fragmentManager.getBackStackEntryCount() <= 1) {
            setResult(resultActivity);
            finish();
        } else {
            // Two entries means the pop below leaves only the bottom fragment.
            if (fragmentManager.getBackStackEntryCount() == 2) {
                getSupportActionBar().show();
            }
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onPaymentProceed(String paymentId, boolean agreementStateApproved) {
        // Passes the payment id and approval state from the PayPal fragment to the presenter,
        // which answers through one of the response callbacks below.
        presenter.inscriptionAgreement(paymentId, agreementStateApproved);
    }

    @Override
    public void hideProgress() {
        showProgress(false);
    }

    @Override
    public void onPaymentCanceled() {
        // Example: the chooser plus PayPal gives two entries, and the immediate pop leaves one, so
        // the dialog's onBackPressed finishes with RESULT_CANCELED. With any other count nothing
        // is popped, and onBackPressed pops one entry instead of finishing.
        resultActivity = RESULT_CANCELED;

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 2) {
            // An immediate pop, so the count is already reduced when the dialog's button later
            // calls onBackPressed.
            fragmentManager.popBackStackImmediate(
                    PayPalPaymentFragment.class.getSimpleName(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // Hides the content behind the progress bar while the cancel dialog is up.
        showProgress(true);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(R.string.paypal_payment);
        alertBuilder.setMessage(R.string.operation_canceled);
        alertBuilder.setPositiveButton(R.string.got_it, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onBackPressed();
            }
        });

        alertBuilder.create().show();
    }

    @Override
    public void responseFailed(int messageRes) {
        // 14 is returned to the caller through setResult when the dialog's button leads to finish.
        resultActivity = 14;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 2) {
            fragmentManager.popBackStackImmediate(
                    PayPalPaymentFragment.class.getSimpleName(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(getString(messageRes));
        // Not cancellable, so the only way out is the button, which runs onBackPressed.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onBackPressed();
            }
        });
        alertDialog.show();
    }

    @Override
    public void responseSuccessInscriptionPayment() {
        resultActivity = RESULT_OK;

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops for any count above one, unlike the cancel and failure paths that require exactly
        // two; with PayPal above the chooser the count drops to one and the OK button finishes
        // with RESULT_OK.
        if (fragmentManager.getBackStackEntryCount() > 1)
            fragmentManager.popBackStackImmediate(
                    PayPalPaymentFragment.class.getSimpleName(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(getString(R.string.inscription_success));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onBackPressed();
            }
        });
        alertDialog.show();
    }

    @Override
    public void responseSuccessSuscriptionPayment() {
        resultActivity = RESULT_OK;

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Same flow as the inscription success, differing only in the message and button text.
        if (fragmentManager.getBackStackEntryCount() > 1)
            fragmentManager.popBackStackImmediate(
                    PayPalPaymentFragment.class.getSimpleName(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(getString(R.string.success_suscription));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onBackPressed();
            }
        });
        alertDialog.show();
    }
}
