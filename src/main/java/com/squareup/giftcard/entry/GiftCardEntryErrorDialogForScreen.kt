package com.squareup.giftcard.entry

import android.app.AlertDialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog

internal object GiftCardEntryErrorDialogForScreen :
  (GiftCardEntryErrorDialogRendering, Context) -> AlertDialog{

  /**
   * Only the OK button calls onDismissed; cancelling the dialog with back closes it without that
   * callback.
   */
  override fun invoke(
    screen: GiftCardEntryErrorDialogRendering,
    context: Context
  ): AlertDialog = ThemedAlertDialog.Builder(context)
    .setTitle(screen.title.evaluate(context))
    .setMessage(screen.description.evaluate(context))
    .setPositiveButton(
      R.string.ok,
      { _, _ -> screen.onDismissed() }
    )
    .setCancelable(true)
    .create()
}
