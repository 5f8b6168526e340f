/*
 * Builds the alert dialog warning that tip-on-receipt has been disabled. create takes the current
 * screen from the stream and builds a dialog with a title, a message and one OK button. Dismissing
 * the dialog invokes the onDismiss callback carried in that screen's data.
 */
package com.squareup.checkoutflow.settings.signaturereceipt

import android.app.Dialog
import android.content.Context
import com.squareup.checkoutflow.settings.signaturereceipt.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

class TipOnReceiptDisabledDialogFactory(
  private val screens: Observable<out Screen<*, *>>,
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // Only the first emitted screen is used. If the stream completes without emitting, the Single
    // fails with NoSuchElementException.
    return screens
        .firstOrError()
        .map { screen ->
          val signatureWarnMsgTitle =
            context.getString(R.string.signature_setting_tip_on_receipt_disabled_warning_title)
          val signatureWarnMsgContent =
            context.getString(R.string.signature_setting_tip_on_receipt_disabled_warning_content)
          val positiveText = context.getString(com.squareup.common.strings.R.string.ok)
          // The dismiss listener casts screen.data to TipOnReceiptDisabledDialog, so a screen
          // carrying other data would throw ClassCastException when the dialog is dismissed.
          return@map ThemedAlertDialog.Builder(context)
              .setTitle(signatureWarnMsgTitle)
              .setMessage(signatureWarnMsgContent)
              .setPositiveButton(positiveText)
              .setOnDismissListener { (screen.data as TipOnReceiptDisabledDialog).onDismiss.invoke() }
              .create()
        }
  }

  /**
   * The companion delegates to bindDialog, which pairs the TipOnReceiptDisabledDialog screen class
   * with this factory's constructor.
   */
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      TipOnReceiptDisabledDialog::class,
      ::TipOnReceiptDisabledDialogFactory
  )
}
