/*
 * Actions the candidate-property screen hands to its presenter: starting the add-client flow,
 * receiving that flow's activity result, and saving or removing a note for a row given by adapter
 * position.
 */
package com.cyteza.globalmls.ui.ad_editor.candidate_property;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.cyteza.globalmls.data.db.model.manage.Notes;
import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

interface CandidatePropertyMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onAddClient();

    void onActivityResultPresenter(int requestCode, int resultCode, @Nullable Intent data);

    void saveNotes(Notes note, int adapterPosition);

    void onClickRemoveNote(Long idNote, int adapterPosition);

}
