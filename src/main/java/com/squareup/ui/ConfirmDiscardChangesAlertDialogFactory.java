/*
 * Builds a themed dialog that asks the user to confirm discarding edits. The positive button runs
 * onDiscard, while both the neutral resume button and a cancel of the dialog run onResume.
 */
package com.squareup.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.squareup.common.strings.R;
import com.squareup.widgets.dialog.ThemedAlertDialog;

public class ConfirmDiscardChangesAlertDialogFactory {

  /**
   * Default resume action for the two-argument overload, so the resume button and cancel listener
   * always have a non-null runnable to call.
   */
  private static final Runnable DO_NOTHING = () -> {
    // Do nothing
  };

  public static AlertDialog createConfirmDiscardChangesAlertDialog(
      Context fromContext, Runnable onDiscard) {
    return createConfirmDiscardChangesAlertDialog(fromContext, onDiscard, DO_NOTHING);
  }

  /**
   * Returns a dialog asking you to confirm you really want to discard your changes.
   */
  public static AlertDialog createConfirmDiscardChangesAlertDialog(
      Context fromContext,
      Runnable onDiscard,
      Runnable onResume) {

    // The cancel listener also runs onResume, so leaving the dialog without choosing acts like
    // pressing resume; only the positive button ever runs onDiscard.
    return new ThemedAlertDialog.Builder(fromContext)
        .setTitle(com.squareup.widgets.pos.R.string.edit_item_confirm_discard_changes_dialog_title)
        .setMessage(com.squareup.widgets.pos.R.string.edit_item_confirm_discard_changes_dialog_message)
        .setNeutralButton(
            com.squareup.widgets.pos.R.string.confirmation_popup_resume,
            (dialog, which) -> onResume.run()
        )
        .setOnCancelListener(dialog -> onResume.run())
        .setPositiveButtonBackground(
            com.squareup.marin.R.color.marin_blue)
        .setPositiveButtonTextColor(
            com.squareup.marin.R.color.marin_white)
        .setPositiveButton(
            R.string.confirmation_popup_discard,
            (dialog, which) -> onDiscard.run()
        )
        .create();
  }
}
