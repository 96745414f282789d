/*
 * Shows a note's text in a dialog and hands the note back, with its list position, to a
 * NoteDialogListener when Save or Erase is tapped. The caller creates it through getInstance, then
 * calls setNote, setSee and setPosition before showing it. onSaveInstanceState stores those three
 * values (the note as JSON) so that onCreate can restore them after the fragment is re-created.
 * Button handlers are attached in onShow, and each one updates the same Notes object before
 * reporting it.
 */
package com.cyteza.globalmls.ui.dialog.note;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Notes;
import com.cyteza.globalmls.utils.CommonUtils;

public class NoteDialog extends DialogFragment {

  /**
   * Bundle keys shared by onSaveInstanceState and onCreate; both must use the same names.
   */
  private static final String KEY_NOTE = "note";
  private static final String KEY_SEE = "see";
  private static final String KEY_POSITION = "position";

  /**
   * Set by the constructor, or taken from the host activity in onCreate when the fragment is
   * re-created.
   */
  private NoteDialogListener listener;
  private AlertDialog.Builder builder;
  private EditText etNote;
  /**
   * Must be set before the dialog is built, because setUpView reads its text.
   */
  private Notes notes;
  /**
   * True opens the note read-only by disabling the text field.
   */
  private boolean see;
  /**
   * Not used by the dialog itself; it is passed back unchanged to saveNote so the caller knows
   * which item the note belongs to.
   */
  private int position;

  public NoteDialog(NoteDialogListener listener) {
    this.listener = listener;
    see = false;
  }

  /**
   * Used by the framework when the dialog is re-created; the note comes back from the saved state
   * and the listener from the host.
   */
  public NoteDialog() {
  }

  public static NoteDialog getInstance(NoteDialogListener listener) {

    return new NoteDialog(listener);
  }

  public void setNote(Notes notes) {
    this.notes = notes;
  }

  public void setSee(boolean flag) {
    see = flag;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only non-null on re-creation, and then it replaces the values the setters gave.
    if (savedInstanceState != null) {
      notes = CommonUtils.toObject(savedInstanceState.getString(KEY_NOTE), Notes.class);
      see = savedInstanceState.getBoolean(KEY_SEE);
      position = savedInstanceState.getInt(KEY_POSITION);
    }
    // A listener passed to the constructor wins over the activity.
    if (listener == null && getActivity() instanceof NoteDialogListener) {
      listener = (NoteDialogListener) getActivity();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The note goes into the Bundle as a JSON string, and onCreate parses it back with toObject.
    outState.putString(KEY_NOTE, CommonUtils.toJson(notes));
    outState.putBoolean(KEY_SEE, see);
    outState.putInt(KEY_POSITION, position);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    builder = new AlertDialog.Builder(getActivity());

    LayoutInflater inflater = getActivity().getLayoutInflater();
    // Null parent, since the AlertDialog supplies the container for the view.
    View view = inflater.inflate(R.layout.dialog_note, null);

    setUpView(view);

    builder.setView(view)
      .setTitle(R.string.note)
      .setCancelable(true)
      .setPositiveButton(R.string.save, null)
      .setNegativeButton(R.string.erase, null);

    AlertDialog dialog = builder.create();
    // The keyboard stays hidden when the dialog opens, and the window resizes when the keyboard
    // appears.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialogInterface) {

        AlertDialog dialog = (AlertDialog) dialogInterface;
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        // Save the entered text
        positiveButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            notes.setText(etNote.getText().toString());
            listener.saveNote(notes, position);
            NoteDialog.this.dismiss();
          }
        });

        // Erase the note
        negativeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Erase reports through the same saveNote callback, so the receiver can tell an erase
            // from a save only by the null text.
            notes.setText(null);
            listener.saveNote(notes, position);
            NoteDialog.this.dismiss();
          }
        });
      }
    });

    // Create the AlertDialog object and return it
    return dialog;
  }

  private void setUpView(View view) {
    etNote = (EditText) view.findViewById(R.id.DialogNote_etNote);

    etNote.setEnabled(!see);
    etNote.setText(notes.getText());
  }


  public interface NoteDialogListener {

    void saveNote(Notes notes, int position);
  }
}
