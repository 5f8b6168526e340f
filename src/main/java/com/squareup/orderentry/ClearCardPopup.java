/*
 * Shows a yes/no confirmation for clearing the card and passes the answer to the presenter as
 * YesNo. Clear maps to YES, while the cancel button and a cancelled dialog, such as a back press,
 * both map to NO.
 */
package com.squareup.orderentry;

import android.app.AlertDialog;
import android.content.Context;

import com.squareup.flowlegacy.DialogPopup;
import com.squareup.flowlegacy.YesNo;
import com.squareup.mortar.PopupPresenter;
import com.squareup.ui.Showing;
import com.squareup.widgets.dialog.ThemedAlertDialog;

class ClearCardPopup extends DialogPopup<Showing, YesNo> {
  ClearCardPopup(Context context) {
    super(context);
  }

  @Override
  protected AlertDialog createDialog(Showing data, boolean firstShowing,
      final PopupPresenter<Showing, YesNo> presenter) {
    // The data and firstShowing arguments are not read, so the dialog text is the same every time.
    return new ThemedAlertDialog.Builder(getContext()) //
        .setPositiveButton(R.string.clear, (dialog, which) -> presenter.onDismissed(YesNo.YES))//
        .setNegativeButton(com.squareup.common.strings.R.string.cancel, (dialog, which) -> presenter.onDismissed(YesNo.NO))//
        .setOnCancelListener(dialog -> presenter.onDismissed(YesNo.NO))//
        .setMessage(R.string.are_you_sure).setTitle(R.string.clear_card)//
        .create();
  }
}
