package com.squareup.invoice.edit.workflows.send

import android.app.Dialog
import android.content.Context
import com.squareup.invoice.edit.workflows.impl.R
import com.squareup.phrase.Phrase
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import com.squareup.common.strings.R as CommonR

/** Builds a [ConfirmSmsConsentDialog] dialog. */
internal class ConfirmSmsConsentDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // Only the first emitted screen is used, and later screens do not update the dialog already
    // built. If the stream completes without emitting, the Single fails instead.
    return screens.firstOrError().map { screen ->
      val rendering = screen.unwrapLayerRendering as ConfirmSmsConsentDialog

      // Phrase substitutes the phone number for the formatted_phone_number key. The string
      // resource must contain that key, and no other unfilled keys, or formatting throws.
      val message = Phrase.from(
          context, R.string.invoice_sms_confirm_consent_dialog_message
      ).put("formatted_phone_number", rendering.formattedPhoneNumber)
          .format()

      return@map getBaseDialog(context)
          .setTitle(R.string.invoice_sms_confirm_consent_dialog_title)
          .setMessage(message)
          .setPositiveButton(CommonR.string.confirm) { _, _ -> rendering.onConfirm() }
          .setNegativeButtonAndCancel(CommonR.string.cancel) { rendering.onCancel() }
          .create()
    }
  }
}
