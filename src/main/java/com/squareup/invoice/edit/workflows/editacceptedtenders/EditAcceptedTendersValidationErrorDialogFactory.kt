/*
 * Builds the alert dialog shown for the validation error rendering. The dialog is made from the
 * first screen the stream emits. Dismissing it, cancelling it or pressing its confirm button each
 * calls that rendering's onDismiss callback.
 */
package com.squareup.invoice.edit.workflows.editacceptedtenders

import android.app.Dialog
import android.content.Context
import com.squareup.invoice.edit.workflows.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

class EditAcceptedTendersValidationErrorDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // firstOrError makes the Single fail if the stream completes without emitting. Each listener
    // casts the screen data to the validation error rendering, so any other data type throws a
    // ClassCastException.
    return screens.firstOrError().map { screen ->
      ThemedAlertDialog.Builder(context)
          .setTitle(R.string.validation_error_title)
          .setMessage(R.string.validation_error_message)
          .setOnDismissListener {
            (screen.data as EditAcceptedTendersValidationErrorDialog).onDismiss()
          }
          .setOnCancelListener {
            (screen.data as EditAcceptedTendersValidationErrorDialog).onDismiss()
          }
          .setPositiveButton(R.string.validation_error_confirmation_message) { _, _ ->
            (screen.data as EditAcceptedTendersValidationErrorDialog).onDismiss.invoke()
          }
          .setCancelable(true)
          .create()
    }
  }

  /**
   * Binding ties the rendering class to this factory's constructor, so a view builder that
   * includes it can create the dialog for that rendering.
   */
  companion object Binding : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      EditAcceptedTendersValidationErrorDialog::class, ::EditAcceptedTendersValidationErrorDialogFactory
  )
}
