/*
 * Turns a stream of error dialog screens into one dialog. Only the first screen emitted is used.
 * Its message and OK label are read in the buyer's locale, and both the OK button and cancelling
 * run its onDismiss.
 */
package com.squareup.checkoutflow.receipt.receipterrordialog

import android.app.Dialog
import android.content.Context
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

/** Builds the dialog of the first [ReceiptErrorDialogScreen], worded in the buyer's language. */
class ReceiptErrorDialogFactory(
  private val screens: Observable<Screen<ReceiptErrorDialogScreen, LayerRendering>>
) : DialogFactory {
  /**
   * If the stream completes without emitting a screen, singleOrError makes the Single fail.
   */
  override fun create(context: Context): Single<Dialog> =
    screens.take(1).singleOrError().map { screen ->
      val data = screen.data
      // Strings come from resources for buyerLocale, not the device locale.
      val res = LocaleOverrideFactory(context, data.buyerLocale).res
      ThemedAlertDialog.Builder(context)
        .setMessage(res.getString(data.message))
        .setPositiveButton(res.getString(com.squareup.common.strings.R.string.okay)) { _, _ ->
          data.onDismiss()
        }
        .setOnCancelListener { data.onDismiss() }
        .create()
    }
}
