package com.cyteza.globalmls.ui.company;

import android.content.Intent;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

/**
 * The presenter also acts as the adapter's listener, so it answers the permission checks and
 * receives the row clicks.
 */
public interface CollaboratorsMvpPresenter<V extends MvpView> extends MvpPresenter<V>,
        CollaboratorsAdapter.CollaboratorsListener {
    /**
     * Method called when the Add Collaborator FAB has been clicked
     */
    void onAddCollaboratorClicked();

    /**
     * Method called when a filter need to be applied to the adapter
     *
     * @param text is the filter string
     */
    void onQueryChange(String text);

    /**
     * Method called when a launched activity returns its result
     *
     * @param requestCode contains the launch code
     * @param result      contains the activity result
     * @param intent      contains the activity info
     */
    void onActivityResult(int requestCode, int result, Intent intent);
}
