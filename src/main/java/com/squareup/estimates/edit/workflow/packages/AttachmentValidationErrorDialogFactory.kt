/*
 * Shows a file-attachment validation failure as a cancelable alert. It takes the first screen
 * emitted, fills the title and message from the failure, and sends OK, cancel and dismiss all to
 * the screen's onDismiss callback.
 */
package com.squareup.estimates.edit.workflow.packages

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

class AttachmentValidationErrorDialogFactory(
  private val screens: Observable<out Screen<AttachmentValidationErrorData, *>>
) : DialogFactory {

  /**
   * The Binding companion ties this factory to AttachmentValidationErrorData screens and builds it
   * from their screen stream.
   */
  companion object Binding : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      AttachmentValidationErrorData::class,
      ::AttachmentValidationErrorDialogFactory
  )

  override fun create(context: Context): Single<out Dialog> {
    /**
     * Only the first emission is used. If the stream completes without emitting, the Single errors
     * and no dialog is made.
     */
    return screens.firstOrError().map { screen ->
      ThemedAlertDialog.Builder(context)
          .setTitle(screen.data.validationError.errorTitle)
          .setMessage(screen.data.validationError.errorBody)
          .setOnDismissListener { screen.data.onDismiss() }
          .setOnCancelListener { screen.data.onDismiss() }
          .setPositiveButton(R.string.ok) { _, _ -> screen.data.onDismiss() }
          .setCancelable(true)
          .create()
    }
  }
}
