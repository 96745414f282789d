/*
 * Inflates the registered-customers screen and looks up its customer list and empty-list label,
 * with the presenter type bound through the base activity's generic parameter.
 */
package com.cyteza.globalmls.ui.crm.registered_customers;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseActivity;

public class RegisteredCustomersActivity extends BaseActivity<RegisteredCustomersPresenter> implements RegisteredCustomersMvpView {

    private RecyclerView rvCustomers;
    private TextView tvEmptyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_customers);
        // Both lookups come after setContentView because findViewById searches the layout set on
        // the line before; called earlier, they would return null.
        rvCustomers=findViewById(R.id.RegisteredCustomers_rvCustomers);
        tvEmptyList=findViewById(R.id.RegisteredCustomers_tvEmptyList);

    }

    @Override
    protected void setUp() {

    }
}
