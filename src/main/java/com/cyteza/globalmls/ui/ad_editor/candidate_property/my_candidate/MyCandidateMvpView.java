/*
 * Operations the candidate presenter calls on its screen: show the list and the empty state, open
 * the add form, go back, and read the intent extras.
 */
package com.cyteza.globalmls.ui.ad_editor.candidate_property.my_candidate;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.ui.base.MvpView;

interface MyCandidateMvpView extends MvpView {

    void setRvAdapter(RecyclerView.Adapter rvAdapter);

    void showEmptyList(boolean isEmpty);

    void launchAddCandidate(Bundle bundle);

    void backToLastActivity();

    Bundle getBundle();
}
