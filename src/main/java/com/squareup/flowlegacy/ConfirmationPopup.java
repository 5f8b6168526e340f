/*
 * Shows a confirm/cancel alert built from a Confirmation's strings and reports a Boolean to the
 * presenter: true for confirm, false for cancel or back-out.
 */
package com.squareup.flowlegacy;

import android.app.AlertDialog;
import android.content.Context;

import com.squareup.mortar.PopupPresenter;
import com.squareup.register.widgets.Confirmation;
import com.squareup.widgets.dialog.ThemedAlertDialog;

/**
 * A Simple confirm/cancel result popup.
 */
@Deprecated
public class ConfirmationPopup extends DialogPopup<Confirmation, Boolean> {

  public ConfirmationPopup(Context context) {
    super(context);
  }

  /**
   * withFlourish is ignored. Title, body and button labels are resolved from the context's
   * resources when the dialog is built.
   */
  @Override protected AlertDialog createDialog(final Confirmation info, boolean withFlourish,
      final PopupPresenter<Confirmation, Boolean> presenter) {
    Context context = getContext();
    Confirmation.Strings strings = info.getStrings(context.getResources());
    // The cancel button and back-press cancellation both report false, so leaving without
    // confirming is never read as a yes.
    return new ThemedAlertDialog.Builder(context).setTitle(strings.title)
        .setMessage(strings.body)
        .setPositiveButton(strings.confirm, (dialog, which) -> presenter.onDismissed(true))
        .setNegativeButton(strings.cancel, (dialog, which) -> presenter.onDismissed(false))
        .setCancelable(true)
        .setOnCancelListener(dialog -> presenter.onDismissed(false))
        .create();
  }
}
