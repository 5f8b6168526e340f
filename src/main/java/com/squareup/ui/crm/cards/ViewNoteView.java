/*
 * Android layout view for one CRM note. It injects its presenter from the context's component and
 * looks up its child views once inflation finishes. It hands itself to the presenter while
 * attached to a window. The presenter drives it through package-private setters for the note text,
 * creator timestamp, reminder row, progress spinner and action bar. It reads back the note text, a
 * blank-text stream and reminder clicks, and delete presses reach it through the confirm button's
 * confirm listener.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class ViewNoteView extends LinearLayout {

  /**
   * Platform short animation duration, read once in the constructor and used for both the fade in
   * and the fade out of the progress view.
   */
  private final int shortAnimTimeMs;
  private ActionBarView actionBar;
  private EditText noteEditText;
  private MessageView creatorTimestamp;
  private ConfirmButton deleteNoteButton;
  private View progressBar;
  private SmartLineRow reminder;
  @Inject ViewNoteScreen.Presenter presenter;

  public ViewNoteView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor, so presenter is already set when onFinishInflate passes
    // presenter::onDeletePressed to the delete button.
    Components.component(context, ViewNoteScreen.Component.class).inject(this);

    shortAnimTimeMs = getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Child views have to be looked up before the listener below is set, otherwise
    // deleteNoteButton would still be null.
    bindViews();

    deleteNoteButton.setOnConfirmListener(presenter::onDeletePressed);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before super so the presenter lets go of the view while it is still attached;
    // reattaching calls takeView again.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Only the delete button changes; super is not called, so the layout and its other children keep
   * their own enabled state.
   */
  @Override public void setEnabled(boolean enabled) {
    deleteNoteButton.setEnabled(enabled);
  }

  Observable<Boolean> noteIsBlank() {
    return Rx2Views.isBlank(noteEditText);
  }

  String getNote() {
    return noteEditText.getText().toString();
  }

  void showNote(String note) {
    noteEditText.setText(note);
  }

  void showCreatorTimestamp(String noteCreatorTimestamp) {
    creatorTimestamp.setText(noteCreatorTimestamp);
  }

  void showProgress(boolean show) {
    if (show) {
      // Fading out ends in GONE, so the hidden progress view takes no layout space.
      Views.fadeIn(progressBar, shortAnimTimeMs);
    } else {
      Views.fadeOutToGone(progressBar, shortAnimTimeMs);
    }
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  void setActionBarUpButtonEnabled(boolean enabled) {
    actionBar.getPresenter().setUpButtonEnabled(enabled);
  }

  void setActionBarPrimaryButtonEnabled(boolean enabled) {
    actionBar.getPresenter().setPrimaryButtonEnabled(enabled);
  }

  /**
   * The reminder row keeps the visibility set by the layout until this is called; nothing in this
   * view hides it again.
   */
  void showReminder(String details) {
    reminder.setVisibility(VISIBLE);
    reminder.setValueVisible(true);
    reminder.setValueText(details);
  }

  Observable<Unit> onReminderClicked() {
    return Rx2Views.debouncedOnClicked(reminder);
  }

  private void bindViews() {
    // The action bar id comes from the container resources, while every other id comes from the
    // crmscreens resources.
    actionBar = (ActionBarView) Views.findById(this, R.id.stable_action_bar);
    noteEditText =
        (EditText) Views.findById(this, com.squareup.crmscreens.R.id.crm_view_note_body);
    creatorTimestamp = (MessageView) Views.findById(this,
        com.squareup.crmscreens.R.id.crm_view_note_creator_timestamp);
    deleteNoteButton =
        (ConfirmButton) Views.findById(this, com.squareup.crmscreens.R.id.crm_delete_note_button);
    progressBar = Views.findById(this, com.squareup.crmscreens.R.id.crm_progress_bar);
    reminder =
        (SmartLineRow) Views.findById(this, com.squareup.crmscreens.R.id.crm_view_note_reminder);
  }
}
