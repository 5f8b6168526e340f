/*
 * Shows a warning alert built from a Warning's title and body with a single OK button. OK and
 * back-out both report null, since the result type is Void.
 */
package com.squareup.flowlegacy;

import android.app.AlertDialog;
import android.content.Context;

import com.squareup.mortar.PopupPresenter;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.widgets.warning.Warning;

/**
 * A popup to show a warning message.
 */
@Deprecated
public class WarningPopup extends DialogPopup<Warning, Void> {

  public WarningPopup(Context context) {
    super(context);
  }

  @Override protected AlertDialog createDialog(final Warning info, boolean withFlourish,
      final PopupPresenter<Warning, Void> presenter) {
    Context context = getContext();
    Warning.Strings strings = info.getStrings(context.getResources());
    // With no negative button, the OK click and back-press cancellation are the only ways out the
    // presenter hears about, and both pass null.
    return new ThemedAlertDialog.Builder(context).setTitle(strings.title)
        .setMessage(strings.body)
        .setPositiveButton(com.squareup.common.strings.R.string.ok,
            (dialog, which) -> presenter.onDismissed(null))
        .setCancelable(true)
        .setOnCancelListener(dialog -> presenter.onDismissed(null))
        .create();
  }
}
