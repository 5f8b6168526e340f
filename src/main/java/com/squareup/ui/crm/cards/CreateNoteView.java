/*
 * Android layout for writing a customer note with an optional reminder, driven by an injected
 * CreateNoteScreen.Presenter. The constructor injects the presenter from the context's component,
 * and onFinishInflate looks up the child views. Attaching and detaching hand the view to the
 * presenter and take it back. While attached, the presenter drives the view through the
 * package-private setters and listens to its observables for the note's blank state and for
 * reminder clicks.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketEditText;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class CreateNoteView extends LinearLayout {

  @Inject CreateNoteScreen.Presenter presenter;

  private ActionBarView actionBar;
  private MarketEditText noteEdit;
  private MessageView messageLeft;
  private MessageView messageRight;
  private View progressBar;
  private SmartLineRow reminder;
  /**
   * Platform short animation duration, used to fade the progress bar in and out.
   */
  private final int shortAnimTimeMs;

  public CreateNoteView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The context must expose a CreateNoteScreen.Component. Injection happens here, before
    // inflation finishes, so presenter is set before any lifecycle callback uses it.
    Components.component(context, CreateNoteScreen.Component.class).inject(this);
    shortAnimTimeMs = getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The child view fields stay null until this runs. It runs before onAttachedToWindow, so the
    // presenter sees bound views when it takes this one.
    bindViews();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter releases the view before the framework finishes detaching it.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void setEnabled(boolean enabled) {
    // Only the note field is toggled; this override does not change the layout's own enabled flag.
    noteEdit.setEnabled(enabled);
  }

  void setInitialFocus() {
    noteEdit.focusAndShowKeyboard();
  }

  void showProgress(boolean visible) {
    if (visible) {
      Views.fadeIn(progressBar, shortAnimTimeMs);
    } else {
      Views.fadeOutToGone(progressBar, shortAnimTimeMs);
    }
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  void setActionBarPrimaryButtonEnabled(boolean enabled) {
    actionBar.getPresenter().setPrimaryButtonEnabled(enabled);
  }

  void setActionBarUpButtonEnabled(boolean enabled) {
    actionBar.getPresenter().setUpButtonEnabled(enabled);
  }

  Observable<Boolean> noteIsBlank() {
    // Emits whether the note text is blank, as computed by Rx2Views.isBlank on the edit field,
    // while the user types.
    return Rx2Views.isBlank(noteEdit);
  }

  String getNote() {
    return noteEdit.getText().toString();
  }

  void showMessageLeft(CharSequence text) {
    messageLeft.setText(text);
  }

  void showMessageRight(CharSequence text) {
    // Setting the right message also makes it visible, whereas showMessageLeft only changes the
    // text.
    messageRight.setVisibility(VISIBLE);
    messageRight.setText(text);
  }

  void showReminder(String reminderTime) {
    // Both the row and its value text are made visible before the formatted time is set.
    reminder.setVisibility(VISIBLE);
    reminder.setValueVisible(true);
    reminder.setValueText(reminderTime);
  }

  Observable<Unit> onReminderClicked() {
    // Rx2Views debounces the clicks, so rapid taps do not reach the presenter as separate events.
    return Rx2Views.debouncedOnClicked(reminder);
  }

  private void bindViews() {
    // The action bar id comes from the container constants and the other ids from the crmscreens
    // resources; each must exist in the inflated layout.
    actionBar = Views.findById(this, R.id.stable_action_bar);
    noteEdit = Views.findById(this, com.squareup.crmscreens.R.id.crm_create_note);
    messageLeft = Views.findById(this, com.squareup.crmscreens.R.id.crm_note_message_left);
    messageRight = Views.findById(this, com.squareup.crmscreens.R.id.crm_note_message_right);
    progressBar = Views.findById(this, com.squareup.crmscreens.R.id.crm_progress_bar);
    reminder = Views.findById(this, com.squareup.crmscreens.R.id.crm_create_note_reminder);
  }
}
