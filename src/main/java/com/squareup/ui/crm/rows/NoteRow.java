/*
 * A row built in code that shows a note's text and creator/timestamp line, with an optional
 * reminder marker and a click listener on the note contents.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.crm.R;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

public class NoteRow extends LinearLayout {
  private final TextView noteText;
  private final MessageView creatorTimestamp;
  private final View note;
  private final MessageView reminder;

  public NoteRow(Context context) {
    super(context);
    inflate(context, R.layout.crm_note_row, this);
    noteText = Views.findById(this, R.id.crm_note_row_note);
    creatorTimestamp = Views.findById(this, R.id.crm_note_row_creator_timestamp);
    note = Views.findById(this, R.id.crm_note_row_contents);
    reminder = Views.findById(this, R.id.crm_note_row_reminder);
  }

  public void showNote(String text) {
    noteText.setText(text);
  }

  public void showCreatorTimestamp(String text) {
    creatorTimestamp.setText(text);
  }

  /**
   * There is no matching hide method; the reminder's starting visibility comes from the layout.
   */
  public void showReminder() {
    reminder.setVisibility(VISIBLE);
  }

  /**
   * The listener is set on the contents view rather than the whole row, so taps elsewhere in the
   * row are not handled by it.
   */
  public void setNoteOnClick(View.OnClickListener listener) {
    note.setOnClickListener(listener);
  }
}
