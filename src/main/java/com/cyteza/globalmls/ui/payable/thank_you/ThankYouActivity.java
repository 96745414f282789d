/*
 * Offers two buttons after a payment and passes each click to the presenter, which decides where
 * to go. The activity only starts the screen it is given, with its bundle, and then closes itself.
 */
package com.cyteza.globalmls.ui.payable.thank_you;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseActivity;

/**
 * Shown after a paid order: keep buying (back to the property's editor) or see the orders.
 */
public class ThankYouActivity extends BaseActivity<ThankYouMvpPresenter> implements ThankYouMvpView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);

        presenter = new ThankYouPresenter<>();
        presenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        findViewById(R.id.ThankYou_btnKeepBuying).setOnClickListener(this);
        findViewById(R.id.ThankYou_btnSeeOrders).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id are ignored.
        switch (view.getId()) {
            case R.id.ThankYou_btnKeepBuying:
                presenter.onClickKeepBuying();
                break;
            case R.id.ThankYou_btnSeeOrders:
                presenter.onClickSeeOrders();
                break;
        }
    }

    @Override
    public void launchActivity(Class<?> activity, Bundle bundle) {
        startActivity(new Intent(this, activity).putExtras(bundle));
        // Finishing after the launch keeps the thank-you screen out of the back stack.
        finish();
    }

    @Override
    public Bundle getBundle() {
        // Never null: without extras the presenter gets an empty bundle.
        return getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
    }

    @Override
    public void finishAct() {
        finish();
    }
}
