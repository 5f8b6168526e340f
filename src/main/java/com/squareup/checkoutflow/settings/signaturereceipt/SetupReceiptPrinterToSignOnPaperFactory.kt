/*
 * Builds the alert dialog that warns the merchant that the receipt printer needed for signing on
 * paper cannot be used. create takes the first screen from the stream and picks the title and
 * message strings from its printer status. It also routes dismissal back to the screen's onDismiss
 * callback. The companion binds this factory to SetupReceiptPrinterToSignOnPaperDialog screens.
 */
package com.squareup.checkoutflow.settings.signaturereceipt

import android.content.Context
import android.app.Dialog
import com.squareup.checkoutflow.settings.signaturereceipt.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

class SetupReceiptPrinterToSignOnPaperFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * firstOrError makes the Single fail if the screen stream completes without emitting. Only that
   * first screen is read, so later emissions do not change a dialog that is already built.
   */
  override fun create(context: Context): Single<out Dialog> = screens.firstOrError().map { screen ->
    val (titleResId, messageResId) =
      when ((screen.data as SetupReceiptPrinterToSignOnPaperDialog).receiptPrinterStatus) {
        ReceiptPrinterStatus.Unavailable.Disconnected ->
          R.string.signature_setting_printer_disconnected_warning_title to
            R.string.signature_setting_printer_disconnected_warning_content
        ReceiptPrinterStatus.Unavailable.Misconfigured ->
          R.string.signature_setting_printer_misconfigured_warning_title to
            R.string.signature_setting_printer_misconfigured_warning_content
      }

    val okText = context.getString(com.squareup.common.strings.R.string.ok)

    ThemedAlertDialog.Builder(context)
        .setTitle(context.getString(titleResId))
        .setMessage(context.getString(messageResId))
        .setPositiveButton(okText)
        .setOnDismissListener {
          (screen.data as SetupReceiptPrinterToSignOnPaperDialog).onDismiss()
        }
        .create()
  }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
    SetupReceiptPrinterToSignOnPaperDialog::class, ::SetupReceiptPrinterToSignOnPaperFactory
  )
}
