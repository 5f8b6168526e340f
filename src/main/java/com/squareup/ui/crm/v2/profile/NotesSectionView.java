/*
 * Shows the notes section of a customer profile: a header with an add-note action, one row per
 * note and an optional link to all notes. Callers push a ViewData through setViewData, which
 * rebuilds every row from scratch. They listen on three tap streams: add note from the header, all
 * notes from the link, and single notes through a relay fed by each row's click listener.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crmviewcustomer.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

public class NotesSectionView extends LinearLayout {

  private final ProfileSectionHeader sectionHeader;
  private final LinearLayout rows;
  private final View allNotes;
  /**
   * A relay never terminates, so row clicks can keep flowing; subscribers see only clicks made
   * after they subscribe.
   */
  private final PublishRelay<Note> noteClicked = PublishRelay.create();
  private final Observable<Unit> onAllNotesClicked;

  public NotesSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.crm_notes_section_view_v2, this);
    setOrientation(VERTICAL);

    sectionHeader = Views.findById(this, R.id.crm_section_header);
    rows = Views.findById(this, R.id.crm_notes_rows);
    allNotes = Views.findById(this, R.id.crm_notes_all_notes);

    sectionHeader.setTitle(getResources().getString(R.string.crm_notes_section_header_uppercase));
    sectionHeader.setActionButton(getResources().getString(R.string.crm_add_note_label),
        ProfileSectionHeader.ActionButtonState.ENABLED);

    // Built once here so every subscriber to onAllNotesClicked shares the same debounced click
    // stream.
    onAllNotesClicked = Rx2Views.debouncedOnClicked(allNotes);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    // Saving state always throws, so this view must be declared with saveEnabled false or the host
    // crashes when it saves its hierarchy.
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  void setVisible(boolean visible) {
    Views.setVisibleOrGone(this, visible);
  }

  public Observable<Unit> onAllNotesClicked() {
    return onAllNotesClicked;
  }

  public Observable<Unit> onAddNoteClicked() {
    return sectionHeader.onActionClicked();
  }

  public Observable<Note> onNoteClicked() {
    return noteClicked;
  }

  public void setViewData(ViewData viewData) {
    // Removing every old row first means each call fully replaces the list; an empty notes list
    // leaves only the header, with its divider hidden.
    rows.removeAllViews();

    Views.setVisibleOrGone(allNotes, viewData.showAll);

    sectionHeader.setDividerVisible(!viewData.notes.isEmpty());

    for (Note note : viewData.notes) {
      SmartLineRow row = (SmartLineRow) Views.inflate(R.layout.crm_v2_profile_smartlinerow, rows);
      rows.addView(row);
      bindRow(row, note);
    }
  }

  private void bindRow(SmartLineRow row, final Note note) {
    row.setTitleText(note.body);
    row.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        noteClicked.accept(note);
      }
    });

    // Rows are freshly inflated on each setViewData call, so a note without a scheduled reminder
    // needs no branch to clear the value text.
    if (note.reminder != null && note.reminder.scheduled_at != null) {
      row.setValueText(getResources().getString(com.squareup.crmscreens.R.string.crm_reminder));
      row.setValueVisible(true);
      row.setPreserveValueText(true);
    }
  }

  /**
   * showAll toggles the all-notes link on its own, regardless of how many notes are passed.
   */
  static public class ViewData {
    public final boolean showAll;
    public final List<Note> notes;

    public ViewData(boolean showAll, List<Note> notes) {
      this.showAll = showAll;
      this.notes = notes;
    }
  }
}
