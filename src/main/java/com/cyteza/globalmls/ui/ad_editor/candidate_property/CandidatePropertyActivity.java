/*
 * Screen that shows one property's header (image, two titles and a date) above a list of candidate
 * clients, and leaves the logic to a CandidatePropertyPresenter. onCreate binds the views in setUp
 * first, then creates and attaches the presenter, which drives the screen through the
 * CandidatePropertyMvpView methods. The list gets its adapter only through setRvAdapter. Adding a
 * client starts MyCandidateActivity for a result, and that result is routed back to the presenter.
 * Notes open in one shared NoteDialog whose save returns through saveNote. Removals are confirmed
 * in non-cancelable AlertDialogs.
 */
package com.cyteza.globalmls.ui.ad_editor.candidate_property;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Notes;
import com.cyteza.globalmls.ui.ad_editor.candidate_property.my_candidate.MyCandidateActivity;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.dialog.note.NoteDialog;
import com.cyteza.globalmls.utils.callback.SimpleOptionCallback;
import com.github.clans.fab.FloatingActionButton;

public class CandidatePropertyActivity extends BaseActivity<CandidatePropertyMvpPresenter> implements CandidatePropertyMvpView, View.OnClickListener, NoteDialog.NoteDialogListener {

    private CardView cvProperty;
    private LinearLayout llContent;
    private ImageView ivNotificationImage;
    private TextView tvTitle1;
    private TextView tvTitle2;
    private TextView tvDate;
    private RecyclerView rvAgents;
    private TextView tvEmptyList;
    private FloatingActionButton fabAdd;
    /**
     * One instance is created in setUp and reused for viewing and editing; its see flag and
     * position carry over between shows.
     */
    private NoteDialog noteDialog;
    private RelativeLayout rlNumber;
    private TextView tvNumber;
    private TextView tvNameTab;
    /**
     * Holds the most recently built confirmation dialog; each remove or delete prompt replaces it.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candidate_property);
        activeHomeBackButton();
        // setUp runs before the presenter exists, so all views and noteDialog are ready before
        // onAttach lets the presenter call back into them.
        setUp();
        presenter=new CandidatePropertyPresenter();
        presenter.onAttach(this);
    }

    @Override
    protected void setUp() {
        cvProperty=findViewById(R.id.CandidateProperty_cvProperty);
        llContent=findViewById(R.id.CandidateProperty_llContent);
        ivNotificationImage=findViewById(R.id.CandidateProperty_ivNotificationImage);
        tvTitle1=findViewById(R.id.CandidateProperty_tvTitle1);
        tvTitle2=findViewById(R.id.CandidateProperty_tvTitle2);
        tvDate=findViewById(R.id.CandidateProperty_tvDate);
        rvAgents=findViewById(R.id.CandidateProperty_rvAgents);
        tvEmptyList=findViewById(R.id.CandidateProperty_tvEmptyList);
        fabAdd=findViewById(R.id.CandidateProperty_fabAdd);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvAgents.setLayoutManager(linearLayoutManager);
        fabAdd.setOnClickListener(this);
        // getInstance(this) registers this activity as the NoteDialogListener, which is how
        // saveNote below receives the dialog's result.
        noteDialog=NoteDialog.getInstance(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.CandidateProperty_fabAdd:
                presenter.onAddClient();
                break;
        }
    }

    @Override
    public void setRvAdapter(RecyclerView.Adapter adapter) {
        rvAgents.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded with its request code unchanged, including the 1006 used by
        // launchAddClient.
        presenter.onActivityResultPresenter(requestCode,resultCode,data);
    }

    @Override
    public void launchAddClient(Bundle bundle) {
        Intent intent=new Intent(this, MyCandidateActivity.class);
        // A null bundle starts MyCandidateActivity with no extras.
        if (bundle!=null)
            intent.putExtras(bundle);
        startActivityForResult(intent,1006);
    }

    @Override
    public void showEmpty(boolean b) {
        // GONE rather than INVISIBLE, so the hidden message takes no layout space.
        tvEmptyList.setVisibility(b? View.VISIBLE:View.GONE);
    }

    @Override
    public Bundle getBundle() {
        // Null when the activity was started without extras.
        return getIntent().getExtras();
    }

    @Override
    public void setIvNotificationImage(String imagePath) {
        // Glide.with(view) ties the asynchronous load to that view's lifecycle.
        Glide.with(ivNotificationImage).load(imagePath).into(ivNotificationImage);
    }

    @Override
    public void onClickSaveNote(Notes note, int adapterPosition) {
        // The see flag is reset here, so after onClickSeeNote the shared dialog returns to edit
        // mode.
        noteDialog.setNote(note);
        noteDialog.setSee(false);
        noteDialog.setPosition(adapterPosition);
        noteDialog.show(getSupportFragmentManager(),"noteDialog");
    }

    @Override
    public void onClickSeeNote(Notes note) {
        // No position is set here, so the dialog keeps whatever position the last onClickSaveNote
        // gave it.
        noteDialog.setNote(note);
        noteDialog.setSee(true);
        noteDialog.show(getSupportFragmentManager(),"noteDialog");
    }

    @Override
    public void onClickRemoveNote(Long idNote, int adapterPosition) {
        // Non-cancelable, so a back press or an outside tap cannot close it; only Delete or Cancel
        // can. Delete hands the id and position captured from this call to the presenter.
        alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.you_are_sure_to_remove_the_note)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onClickRemoveNote(idNote,adapterPosition);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    @Override
    public void showAttemptDeleteUser(String clientName,SimpleOptionCallback simpleOptionCallback) {
        // Same confirmation shape, but Delete answers through the given callback with a null
        // option instead of calling the presenter. Cancel has no listener, so the dialog simply
        // closes.
        alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(getmContext().getString(R.string.you_are_sure_to_remove_the_client,clientName))
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        simpleOptionCallback.onOptionClicked(null);
                    }
                })
                .setNegativeButton(R.string.cancel,null)
                .create();
        alertDialog.show();
    }

    @Override
    public void setTvTitle1(String value) {
        tvTitle1.setText(value);
    }

    @Override
    public void setTvTitle2(String value) {
        tvTitle2.setText(value);
    }

    @Override
    public void setTvDate(String value) {
        tvDate.setText(value);
    }

    @Override
    public void saveNote(Notes note, int adapterPosition) {
        // NoteDialogListener callback. The position is the one handed to the dialog in
        // onClickSaveNote, letting the presenter update the matching row.
        presenter.saveNotes(note,adapterPosition);
    }
}
