/*
 * Turns a GiftCardEntryErrorDialogRendering into a themed AlertDialog, evaluating its title and
 * description text models against the given context so the dialog shows resolved strings.
 */
package com.squareup.giftcard.entry

import android.app.AlertDialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog

/**
 * Holds no state, so the one instance can build a dialog for any rendering.
 */
internal object GiftCardEntryErrorDialogForScreen :
  (GiftCardEntryErrorDialogRendering, Context) -> AlertDialog{

  /**
   * The OK button and cancelling the dialog with back both call onDismissed.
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
    .setOnCancelListener { screen.onDismissed() }
    .create()
}
