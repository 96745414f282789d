/*
 * Shows the CRM list screen, which switches between clients and properties. The activity looks up
 * its views and registers itself as the listener for the bottom navigation, the add button and
 * pull-to-refresh. It forwards each of these events to a CrmPresenter, and the presenter drives
 * the screen back through CrmMvpView by supplying the adapter, title, button visibility and
 * empty-list text. Screens started from here report back through onActivityResult, which passes
 * the result to the presenter.
 */
package com.cyteza.globalmls.ui.crm;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.crm.add_customer.AddCustomerActivity;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class CrmActivity extends BaseActivity<CrmMvpPresenter> implements CrmMvpView {

    private RecyclerView rvCrm;
    private TextView tvEmptyList;
    private BottomNavigationView navView;
    private FloatingActionButton fabAdd;
    private SwipeRefreshLayout srl;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crm);
        // Views are looked up before the presenter is attached, so any view call made during
        // onAttach finds them.
        setUp();
        activeHomeBackButton();
        presenter = new CrmPresenter();
        presenter.onAttach(this);
        // This is Activity.setTitle(int) and gives the clients title at start; later switches go
        // through setTitle(boolean).
        setTitle(R.string.clients);
    }

    @Override
    protected void setUp() {
        rvCrm = findViewById(R.id.Crm_rvCrm);
        tvEmptyList = findViewById(R.id.Crm_tvEmptyList);
        fabAdd = findViewById(R.id.Crm_fabAdd);
        navView = findViewById(R.id.Crm_nvMenu);
        srl = findViewById(R.id.Crm_srl);

        navView.setSelected(true);

        // The activity itself is the listener here and for the button and refresh below, because
        // CrmMvpView extends those listener interfaces.
        navView.setOnNavigationItemSelectedListener(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager)layoutManager).setOrientation(RecyclerView.VERTICAL);
        rvCrm.setLayoutManager(layoutManager);

        fabAdd.setOnClickListener(this);
        srl.setOnRefreshListener(this);
    }

    @Override
    public void setRvAdapter(RecyclerView.Adapter adapter) {
        rvCrm.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded after the superclass handles them, so the presenter receives every
        // result, including those from screens started with request code 1005.
        presenter.onActivityResultPresenter(requestCode, resultCode, data);
    }

    @Override
    public void showEmptyList(boolean show) {
        tvEmptyList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.CrmMenu_miMyClients:
                presenter.requestListMyClients();
                break;
            case R.id.CrmMenu_miPropertyIndicator:
                presenter.requestListMyProperties();
                break;
        }
        // Returning true marks the tapped item as selected, even for an id the switch does not
        // handle.
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Crm_fabAdd:
                presenter.onAddClient();
                break;
        }
    }

    @Override
    public void showFabClients(boolean show) {
        // INVISIBLE keeps the button's layout space, unlike the GONE used for the empty-list text.
        fabAdd.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setTitle(boolean isClients) {
        setTitle(isClients ? R.string.clients : R.string.properties);
    }

    @Override
    public void launchActivity(Class<?> cls, Bundle extras) {
        Intent i = new Intent(this, cls);
        if (extras != null)
            i.putExtras(extras);
        // Both launch methods use request code 1005, and the result reaches the presenter through
        // onActivityResult.
        startActivityForResult(i, 1005);
    }

    @Override
    public void launchAddClient(Bundle extras) {
        Intent i = new Intent(this, AddCustomerActivity.class);
        if (extras != null)
            i.putExtras(extras);
        startActivityForResult(i, 1005);
    }

    @Override
    public void onClickDeleteClient(Long id, String clientName) {
        // setCancelable(false) stops the back key and outside taps from closing the dialog. Only
        // Delete calls presenter.deleteClient with the captured id; Cancel just dismisses the
        // dialog.
        alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(getmContext().getString(R.string.you_are_sure_to_remove_the_client, clientName))
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteClient(id);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

        alertDialog.show();
    }

    @Override
    public void onRefresh() {
        // When isPositionTab is true the clients list is reloaded, and when it is false the
        // properties list is reloaded.
        if (presenter.isPositionTab())
            presenter.requestListMyClients();
        else
            presenter.requestListMyProperties();
        // The spinner is stopped right after the request call returns, not when the list arrives.
        srl.setRefreshing(false);
    }
}
