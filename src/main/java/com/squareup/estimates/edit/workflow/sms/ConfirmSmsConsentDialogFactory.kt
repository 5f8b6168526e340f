/*
 * Builds the SMS consent confirmation dialog for a ConfirmSmsConsentDialog rendering. The factory
 * takes the first screen from its stream, unwraps it to that rendering and formats the message
 * with the phone number. Confirm calls onConfirmClicked, while the Cancel button and cancelling
 * the dialog both call onCanceled. The companion object binds the rendering class to this
 * factory's constructor.
 */
package com.squareup.estimates.edit.workflow.sms

import android.app.Dialog
import android.content.Context
import com.squareup.estimates.edit.impl.R
import com.squareup.phrase.Phrase
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class ConfirmSmsConsentDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  /**
   * The layer is captured once from the first screen, so the dialog keeps that number and those
   * callbacks. A stream that completes without emitting fails the Single.
   */
  override fun create(context: Context): Single<out Dialog> = screens.firstOrError().map { screen ->
    val layer = screen.unwrapLayerRendering as ConfirmSmsConsentDialog

    val phoneNumberMessage = Phrase.from(
      context, R.string.estimate_sms_confirm_consent_dialog_message
    )
        .put("formatted_phone_number", layer.formattedPhoneNumber)
        .format()

    ThemedAlertDialog.Builder(context)
        .setTitle(R.string.estimate_sms_confirm_consent_dialog_title)
        .setMessage(phoneNumberMessage)
        .setPositiveButton(com.squareup.common.strings.R.string.confirm) { _, _ ->
          layer.onConfirmClicked()
        }
        .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_primary_button_background)
        .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_primary_button_text)
        .setNegativeButton(com.squareup.common.strings.R.string.cancel) { _, _ ->
          layer.onCanceled()
        }
        .setOnCancelListener { layer.onCanceled() }
        .create()
  }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      ConfirmSmsConsentDialog::class,
      ::ConfirmSmsConsentDialogFactory
  )
}
