/*
 * Shows the company's collaborators as the passive view of an MVP pair: onCreate builds a
 * CollaboratorsPresenter and attaches this activity to it. The FAB click, each search text change
 * and every returning activity result are handed to the presenter. The presenter drives the screen
 * back through the CollaboratorsMvpView methods, which set the list adapter, toggle the empty
 * message and the add button, and open dialogs. The latest alert and the worker info dialog are
 * kept in fields so onDestroy can dismiss whichever is still showing.
 */
package com.cyteza.globalmls.ui.company;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.company.add_worker.AddWorkerActivity;
import com.cyteza.globalmls.ui.dialog.worker_info.WorkerInfoDialog;
import com.cyteza.globalmls.utils.callback.SimpleOptionCallback;

public class CollaboratorsActivity extends BaseActivity<CollaboratorsMvpPresenter> implements CollaboratorsMvpView,
        View.OnClickListener, SearchView.OnQueryTextListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before the presenter is attached, so the views exist before the
        // presenter can call any view method.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collaborators);
        activeHomeBackButton();
        presenter = new CollaboratorsPresenter<>();
        presenter.onAttach(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, including the one started by launchAddCollaborator, so the
        // presenter can tell them apart by request code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_bar, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The SearchView is rebound each time the menu is prepared; its searchable info comes from
        // this activity's own component, and typed text reaches onQueryTextChange.
        MenuItem menuItem = menu.findItem(R.id.bar_search);
        SearchView view = (SearchView) menuItem.getActionView();
        SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        view.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
        view.setOnQueryTextListener(this);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Views and dialogs are released so nothing keeps this destroyed activity alive; a showing
        // dialog is dismissed first so its window is not left attached.
        rvList = null;
        tvEmptyListMessage = null;
        fabAddCollaborator = null;
        if (alert != null) {
            if (alert.isShowing()) {
                alert.dismiss();
            }
            alert = null;
        }
        if (workerInfoDialog != null) {
            if (workerInfoDialog.isAdded()) {
                // Allowing state loss lets the dismissal go through even after the instance state
                // has been saved, when a normal dismiss would throw.
                workerInfoDialog.dismissAllowingStateLoss();
            }
            workerInfoDialog = null;
        }
        if (alert != null) {
            if (alert.isShowing()) {
                alert.dismiss();
            }
            alert = null;
        }
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        rvList = findViewById(R.id.Collaborators_rvList);
        tvEmptyListMessage = findViewById(R.id.Collaborators_tvEmptyMessage);
        fabAddCollaborator = findViewById(R.id.Collaborators_fabAddCollaborator);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        // The cast needs the item animator to be a SimpleItemAnimator, which the default one is;
        // turning off change animations stops rows updated through notifyItemChanged from
        // cross-fading. Fixed size tells the list that adapter changes never alter its own size.
        rvList.setHasFixedSize(true);
        fabAddCollaborator.setOnClickListener(this);
        // A single dialog instance is created here and reused by every showWorkerInfo call.
        workerInfoDialog = new WorkerInfoDialog();
    }

    @Override
    public void onClick(View v) {
        // The only click listener registered here is on the FAB, so any click goes to the
        // presenter.
        presenter.onAddCollaboratorClicked();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        rvList.setAdapter(adapter);
    }

    @Override
    public void showEmptyListMessage(boolean isVisible) {
        tvEmptyListMessage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void launchAddCollaborator() {
        // Request code 32 is how the presenter recognises this launch when its result comes back
        // through onActivityResult.
        startActivityForResult(new Intent(this, AddWorkerActivity.class), 32);
    }

    @Override
    public void showAddWorkerFab(boolean show) {
        fabAddCollaborator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDeleteUserDialog(String userName, SimpleOptionCallback callback) {
        // Confirming calls the callback with null; cancelling has no listener, so the button just
        // closes the dialog. The alert field holds only the most recent dialog.
        alert = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_user_message, userName))
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.onOptionClicked(null);
                    }
                }).setNegativeButton(R.string.cancel, null).create();
        alert.show();
    }

    @Override
    public void showChangeRoleDialog(String userName, RoleTypeEnum oldRole, RoleTypeEnum newRole, SimpleOptionCallback callback) {
        // The message uses the user name and the new role's localized text; oldRole is not part of
        // it.
        alert = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.change_role_message, userName, newRole.toString(this)))
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.onOptionClicked(null);
                    }
                }).setNegativeButton(R.string.cancel, null).create();
        alert.show();
    }

    @Override
    public void showWorkerInfo(User user) {
        workerInfoDialog.show(getSupportFragmentManager(), user);
    }

    @Override
    public void showAddCollaboratorDialog() {
        alert = new AlertDialog.Builder(this)
                .setTitle(R.string.information)
                .setMessage(R.string.add_collaborator_message)
                .setPositiveButton(R.string.ok, null)
                .create();
        alert.show();
    }

    @Override
    public void showSentValidationEmail(String email) {
        // The message is the localized text followed by a space and the email address.
        alert = new AlertDialog.Builder(this)
                .setTitle(R.string.information)
                .setMessage(getmContext().getString(R.string.validation_email_has_been_sent_to_the_email)
                        + " " + email)
                .setPositiveButton(R.string.ok, null)
                .create();
        alert.show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling; filtering
        // already happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // Each keystroke, including clearing the field to an empty string, is passed on so the
        // presenter can refilter the list.
        presenter.onQueryChange(text);
        return true;
    }

    private View tvEmptyListMessage;
    private RecyclerView rvList;
    private View fabAddCollaborator;
    private WorkerInfoDialog workerInfoDialog;
    /**
     * Holds whichever dialog was shown last; a new one replaces the reference without dismissing
     * the previous one.
     */
    private AlertDialog alert;
}
