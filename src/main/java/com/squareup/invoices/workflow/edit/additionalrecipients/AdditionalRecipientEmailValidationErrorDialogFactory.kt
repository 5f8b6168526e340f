/*
 * Builds the alert dialog for an additional-recipient email validation error from the first screen
 * emitted and registers itself as the dialog binding for that rendering. Dismissing, cancelling
 * and pressing the positive button each call the rendering's onDismiss.
 */
package com.squareup.invoices.workflow.edit.additionalrecipients

import android.app.Dialog
import android.content.Context
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

class AdditionalRecipientEmailValidationErrorDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  /**
   * Only the first screen is used, and an empty stream makes the Single fail. The cast relies on
   * screen.data being this dialog rendering, which is the class the binding below is keyed on.
   */
  override fun create(context: Context): Single<out Dialog> = screens
      .firstOrError()
      .map { screen ->
        ThemedAlertDialog.Builder(context)
            .setTitle(R.string.additional_recipients_email_validation_error_title)
            .setMessage(R.string.additional_recipients_email_validation_error_message)
            .setOnDismissListener {
              (screen.data as AdditionalRecipientEmailValidationErrorDialog).onDismiss()
            }
            .setOnCancelListener {
              (screen.data as AdditionalRecipientEmailValidationErrorDialog).onDismiss()
            }
            .setPositiveButton(
                R.string.additional_recipients_email_validation_button_text
            ) { _, _ -> (screen.data as AdditionalRecipientEmailValidationErrorDialog).onDismiss() }
            .setCancelable(true)
            .create()
      }

  /**
   * Pairs the rendering class with this factory's constructor so the view builder can create the
   * dialog for that rendering.
   */
  companion object Binding : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      AdditionalRecipientEmailValidationErrorDialog::class,
      ::AdditionalRecipientEmailValidationErrorDialogFactory
  )
}
