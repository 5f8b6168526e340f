/*
 * Footer row at the end of the merge proposal list, holding a progress bar and a message whose
 * visibility the presenter sets separately from its progress and error streams.
 */
package com.squareup.ui.crm.cards.dedupe;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.crm.R;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

/**
 * Shows the progress and error states at the bottom of a list.
 */
public class ProgressErrorItemView extends LinearLayout {

  private final ProgressBar progressBar;
  private final MessageView messageView;

  public ProgressErrorItemView(Context context) {
    super(context);

    inflate(context, R.layout.crm_contact_list_bottom_row, this);
    progressBar = (ProgressBar) Views.findById(this, R.id.crm_contact_list_bottom_row_progress);
    messageView = (MessageView) Views.findById(this, R.id.crm_contact_list_bottom_row_message);
  }

  void showProgress(boolean show) {
    // Each call changes only its own view, so both can show or both hide at once.
    Views.setVisibleOrGone(progressBar, show);
  }

  void showError(boolean show) {
    Views.setVisibleOrGone(messageView, show);
  }
}
