/*
 * Calls a presenter makes on the candidate-property screen: filling the header texts and image,
 * installing the list adapter, toggling the empty message, reading the launching intent's extras,
 * opening the add-client screen, and opening note or confirmation dialogs. Answers from those
 * dialogs return through presenter methods or through the SimpleOptionCallback passed in.
 */
package com.cyteza.globalmls.ui.ad_editor.candidate_property;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.data.db.model.manage.Notes;
import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.utils.callback.SimpleOptionCallback;

public interface CandidatePropertyMvpView extends MvpView {
    void setRvAdapter(RecyclerView.Adapter adapter);

    void launchAddClient(Bundle bundle);

    void showEmpty(boolean b);

    Bundle getBundle();

    void setIvNotificationImage(String s);

    void onClickSaveNote(Notes note, int adapterPosition);

    void onClickSeeNote(Notes note);

    void onClickRemoveNote(Long idNote, int adapterPosition);

    /**
     * The callback runs only if the user confirms, and it receives a null option.
     */
    void showAttemptDeleteUser(String clientName,SimpleOptionCallback simpleOptionCallback);

    void setTvTitle1(String value);

    void setTvTitle2(String value);

    void setTvDate(String value);
    
}
