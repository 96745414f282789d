/*
 * Actions that MyCandidateActivity forwards to its presenter: an activity result, a list refresh
 * and the add button.
 */
package com.cyteza.globalmls.ui.ad_editor.candidate_property.my_candidate;

import android.content.Intent;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

interface MyCandidateMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onActivityResultPresenter(int requestCode, int resultCode, Intent data);

    void requestListMyCandidate();

    void onAddCandidate();
}
