/*
 * The presenter is attached before setContentView, so the first requestLogs call in onCreate can
 * reach its DataManager. Each page is asked for through listLogs, with the number of rows already
 * shown as the offset and the server's next-page token as the cursor; a null token marks the last
 * page. The loading and lastPage flags are checked before any call, so the scroll listener, which
 * fires on every scroll step at the bottom, never sends overlapping or extra requests. Each reply
 * appends its items and updates the empty-list text.
 */
package com.cyteza.globalmls.ui.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.HttpStatusCode;
import com.cyteza.globalmls.data.db.model.manage.Log;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity log of the signed user's office (Home's drawer opens it), newest first; the next page
 * is asked for when the list is scrolled to its end.
 */
public class LogActivity extends BaseActivity<BasePresenter<MvpView>> {

    /**
     * Created with the activity, so setUp can attach it before any page arrives.
     */
    private final LogAdapter adapter = new LogAdapter();
    private RecyclerView rvList;
    private TextView tvEmptyList;
    /**
     * Null before the first page and after the last one; the first request sends null.
     */
    private String cursor;
    /**
     * True while a request is in flight. It is cleared on both success and failure, so a failed
     * page can be retried by scrolling again.
     */
    private boolean loading;
    private boolean lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BasePresenter<>();
        presenter.onAttach(this);
        setContentView(R.layout.activity_log);
        activeHomeBackButton();
        requestLogs();
    }

    @Override
    protected void setUp() {
        rvList = findViewById(R.id.Log_rvList);
        tvEmptyList = findViewById(R.id.Log_tvEmptyList);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Direction 1 means downward; a false result means the last row is fully in view.
                if (!recyclerView.canScrollVertically(1))
                    requestLogs();
            }
        });
    }

    private void requestLogs() {
        if (loading || lastPage)
            return;
        loading = true;
        showLoading();
        presenter.getDataManager().listLogs(adapter.getItemCount(), cursor, new Callback<EntityCollectionResponse<Log>>() {
            @Override
            public void onResponse(Call<EntityCollectionResponse<Log>> call, Response<EntityCollectionResponse<Log>> response) {
                // A missing body or a non-OK code goes through onFailure, so the flags and the
                // loading dialog are reset in one place.
                if (response.body() == null || response.body().getCode() != HttpStatusCode.OK) {
                    onFailure(call, new IllegalStateException(response.toString()));
                    return;
                }
                loading = false;
                hideLoading();
                cursor = response.body().getNextPageToken();
                // Once lastPage is true, requestLogs never calls again; a failed request leaves it
                // unchanged.
                lastPage = cursor == null;
                if (response.body().getItems() != null)
                    adapter.addAll(response.body().getItems());
                // Recomputed after each page, so the empty text shows only when nothing has loaded
                // at all.
                tvEmptyList.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<EntityCollectionResponse<Log>> call, Throwable t) {
                loading = false;
                hideLoading();
                onError(R.string.communication_error_message);
            }
        });
    }

    static class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {

        private final List<Log> list = new ArrayList<>();

        void addAll(List<Log> items) {
            int start = list.size();
            list.addAll(items);
            // The range starts at the old size, e.g. 20 rows plus 10 new items inserts positions
            // 20 to 29.
            notifyItemRangeInserted(start, items.size());
        }

        @NonNull
        @Override
        public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_log, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
            // A null type fills the action slot of log_entry with an empty string instead of
            // failing.
            Log log = list.get(position);
            // body_loc_args names who did it ("user") and the property it was done to ("property").
            holder.tvText.setText(holder.tvText.getContext().getString(R.string.log_entry,
                    log.getData().getBody_loc_args().get("user"),
                    log.getType() == null ? "" : log.getType().getStringRes(holder.tvText.getContext()),
                    log.getData().getBody_loc_args().get("property")));
            holder.tvDate.setText(CommonUtils.intToStringDate(holder.tvDate.getContext().getString(R.string.date_format), log.getDate()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class LogViewHolder extends RecyclerView.ViewHolder {
            final TextView tvText;
            final TextView tvDate;

            LogViewHolder(@NonNull View itemView) {
                super(itemView);
                tvText = itemView.findViewById(R.id.ItemLog_tvText);
                tvDate = itemView.findViewById(R.id.ItemLog_tvDate);
            }
        }
    }
}
