/*
 * Shows one editable ticket template row with a drag handle, a name field and a delete control,
 * drawn with a thin border and half-gutter horizontal insets. The child views are found in
 * onFinishInflate, so every other method works only after the row has been inflated from a layout
 * containing those ids. Callers set up behavior by passing listeners and text watchers through to
 * the child views, and the row itself only trims leading spaces from the name.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.marin.R;
import com.squareup.marin.widgets.BorderedLinearLayout;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.text.TrimLeadingSpacesScrubber;
import com.squareup.util.Views;
import com.squareup.widgets.SelectableEditText;

public class TicketTemplateRow extends BorderedLinearLayout {
  private View dragHandle;
  private SelectableEditText nameView;
  private View delete;

  public TicketTemplateRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    Resources res = getResources();
    setBorderWidth(res.getDimensionPixelSize(R.dimen.marin_divider_width_1px));
    setHorizontalInsets(res.getDimensionPixelSize(R.dimen.marin_gutter_half));
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    dragHandle = Views.findById(this, com.squareup.settingsapplet.R.id.ticket_template_drag_handle);
    nameView = Views.findById(this, com.squareup.settingsapplet.R.id.ticket_template_name);
    delete = Views.findById(this, com.squareup.settingsapplet.R.id.ticket_template_delete);

    // Prevent typing leading whitespace
    nameView.addTextChangedListener(
        new ScrubbingTextWatcher(new TrimLeadingSpacesScrubber(), nameView));
  }

  public String getName() {
    return nameView.getText().toString();
  }

  /**
   * Sets the editable template name, and its hint.
   */
  public void setContent(CharSequence content) {
    // Also resets the hint to the fixed template-name hint, replacing anything set earlier through
    // setHint, so call setHint afterwards to show a different one.
    nameView.setText(content);
    nameView.setHint(com.squareup.settingsapplet.R.string.predefined_tickets_template_name_hint);
  }

  /**
   * Sets the hint shown for the template name.
   */
  public void setHint(CharSequence hint) {
    nameView.setHint(hint);
  }

  /**
   * Enables or disables editing of the template name.
   */
  public void setInputEnabled(boolean inputEnabled) {
    nameView.setEnabled(inputEnabled);
  }

  public View getDragHandle() {
    return dragHandle;
  }

  public SelectableEditText getNameView() {
    return nameView;
  }

  public void setDeleteClickListener(final OnClickListener listener) {
    delete.setOnClickListener(listener);
  }

  public void setFocusChangedListener(final OnFocusChangeListener listener) {
    nameView.setOnFocusChangeListener(listener);
  }

  public void addTextChangedListener(TextWatcher textWatcher) {
    // Adds the watcher alongside the scrubbing watcher attached in onFinishInflate rather than
    // replacing it.
    nameView.addTextChangedListener(textWatcher);
  }

  public void removeTextChangedListener(TextWatcher textWatcher) {
    nameView.removeTextChangedListener(textWatcher);
  }

  public void hideControls() {
    // INVISIBLE rather than GONE keeps the controls' space, so the name field does not shift when
    // the controls are hidden or shown again.
    dragHandle.setVisibility(INVISIBLE);
    delete.setVisibility(INVISIBLE);
  }

  public void showControls() {
    dragHandle.setVisibility(VISIBLE);
    delete.setVisibility(VISIBLE);
  }

  public void focusAndShowKeyboard() {
    nameView.focusAndShowKeyboard();
  }
}
