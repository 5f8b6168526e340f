/*
 * A row holding a progress bar and a message view that callers show or hide independently; each
 * setter switches one child between VISIBLE and GONE.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.crm.R;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

public class ContactListBottomRow extends LinearLayout {
  private ProgressBar progress;
  private MessageView message;

  public ContactListBottomRow(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Both views are bound after XML inflation; a show call made before then hits a null field.
    progress = Views.findById(this, R.id.crm_contact_list_bottom_row_progress);
    message = Views.findById(this, R.id.crm_contact_list_bottom_row_message);
  }

  public void showProgress(boolean showProgress) {
    Views.setVisibleOrGone(progress, showProgress);
  }

  public void showMessage(boolean showMessage) {
    Views.setVisibleOrGone(message, showMessage);
  }
}
