/*
 * Shows the properties that belong to one client, who is passed in through the launching intent's
 * extras. The activity only maps widgets and forwards events. The presenter reads the extras via
 * getBundle, installs the adapter, and pushes the client name, the empty-list state and navigation
 * back through the view methods. Scrolling to the bottom asks for the next page, and taps on the
 * contact icons start phone, email or WhatsApp actions.
 */
package com.cyteza.globalmls.ui.crm.properties_by_client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseActivity;

public class PropertiesByClientActivity
    extends BaseActivity<PropertiesByClientMvpPresenter>
    implements PropertiesByClientMvpView
{

    //<editor-fold desc="Variables">

    private TextView tvClientName;
    private RecyclerView rvList;
    private View tvEmptyListMessage;

    //</editor-fold>


    //<editor-fold desc="Base methods">

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The onAttach call at the end of this method at once calls setAdapter and may call
        // setClientName, so setUp must already have mapped the widgets by then.
        super.onCreate(savedInstanceState);
        // connect view with activity
        setContentView(R.layout.activity_properties_by_client);
        // show back button in header
        activeHomeBackButton();
        // create the presenter
        presenter = new PropertiesByClientPresenter();
        // attach activity w/ its presenter
        presenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        // map widgets
        tvClientName = findViewById(R.id.PropertiesByClient_tvClientName);
        rvList = findViewById(R.id.PropertiesByClient_rvList);
        // Paging depends on this listener; without it only the first page would ever be requested.
        rvList.addOnScrollListener(scrollListener);
        tvEmptyListMessage = findViewById(R.id.PropertiesByClient_tvEmptyListMessage);
    }

    //</editor-fold>


    //<editor-fold desc="View methods">

    @Override
    public Bundle getBundle() {
        // When the extras are null, the presenter reports a communication error and closes the
        // screen.
        return (getIntent() != null) ? this.getIntent().getExtras() : null;
    }

    @Override
    public void setClientName(String clientName) {
        tvClientName.setText(clientName);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        rvList.setAdapter(adapter);
    }

    @Override
    public void setEmptyListMessageVisibility(boolean visible) {
        tvEmptyListMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void launchActivity(Bundle bundle, Class<?> aClass) {
        Intent intent = new Intent(this, aClass);
        // add bundle if it exists
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void goToLastActivity() {
        // finish returns the user to the previous screen in the back stack.
        finish();
    }

    //</editor-fold>


    //<editor-fold desc="Support methods">

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // canScrollVertically(1) is false once the bottom of the list is reached, and dy > 0
            // limits the request to downward movement. The presenter makes no further request once
            // it has marked the last page.
            if (!recyclerView.canScrollVertically(1)) {
                if (dy > 0) { // Recycler view scrolled down - we want to load more items and append into list
                    presenter.requestProperties();
                }
            }
        }
    };

    //</editor-fold>


    //<editor-fold desc="Listeners">

    public void onClick(View v) {
        // Any id other than the three contact icons falls through and is ignored.
        switch (v.getId()) {

            case R.id.PropertiesByClient_ivAgentContactEmail:
                presenter.onEmailClicked();
                break;

            case R.id.PropertiesByClient_ivAgentContactPhone:
                presenter.onPhoneClicked();
                break;

            case R.id.PropertiesByClient_ivAgentContactWhatsapp:
                presenter.onWhatsAppClicked();
                break;
        }
    }

    //</editor-fold>
}
