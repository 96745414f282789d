/*
 * Screen that lists the user's clients as candidates and lets the user pick one or add a new one,
 * passing every user event to MyCandidatePresenter. The presenter supplies the adapter through
 * setRvAdapter and drives the empty-list label. On a successful pick it calls backToLastActivity,
 * which returns RESULT_OK to the caller. Adding opens AddCustomerActivity for a result under
 * request code 1005, and that result is forwarded to the presenter.
 */
package com.cyteza.globalmls.ui.ad_editor.candidate_property.my_candidate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.crm.add_customer.AddCustomerActivity;
import com.github.clans.fab.FloatingActionButton;

public class MyCandidateActivity extends BaseActivity<MyCandidateMvpPresenter> implements MyCandidateMvpView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private RecyclerView rvMyCandidate;
    private TextView tvEmptyList;
    private SwipeRefreshLayout srl;
    private FloatingActionButton fabAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_candidate);

        // Views are looked up before the presenter attaches, because attaching can start a list
        // request whose callback uses tvEmptyList and rvMyCandidate.
        this.setUp();
        activeHomeBackButton();

        presenter = new MyCandidatePresenter<>();
        presenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        rvMyCandidate = findViewById(R.id.MyCandidate_rvMyCandidate);
        tvEmptyList = findViewById(R.id.MyCandidate_tvEmptyList);
        fabAdd = findViewById(R.id.MyCandidate_fabAdd);
        srl = findViewById(R.id.MyCandidate_srl);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        rvMyCandidate.setLayoutManager(llm);

        fabAdd.setOnClickListener(this);
        srl.setOnRefreshListener(this);
    }

    @Override
    public void setRvAdapter(RecyclerView.Adapter adapter) {
        rvMyCandidate.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter matches request code 1005 with RESULT_OK and appends the returned client
        // to the list.
        presenter.onActivityResultPresenter(requestCode, resultCode, data);
    }

    @Override
    public void showEmptyList(boolean isEmpty) {
        if(isEmpty)
            tvEmptyList.setVisibility(View.VISIBLE);
        else
            tvEmptyList.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.MyCandidate_fabAdd){
            presenter.onAddCandidate();
        }
    }

    @Override
    public void launchAddCandidate(Bundle bundle) {
        Intent intent = new Intent(this, AddCustomerActivity.class);

        if(bundle != null)
            intent.putExtras(bundle);

        // 1005 must match the request code that the presenter checks in onActivityResultPresenter.
        startActivityForResult(intent, 1005);
    }

    @Override
    public void onRefresh() {
        presenter.requestListMyCandidate();
        // The swipe indicator is cleared at once, while the request itself completes later in the
        // presenter's callback.
        srl.setRefreshing(false);
    }

    @Override
    public Bundle getBundle() {
        // Extras from the launching intent; the presenter reads the property id from them.
        return getIntent().getExtras();
    }

    @Override
    public void backToLastActivity() {
        setResult(RESULT_OK);
        finish();
    }
}
