/*
 * Builds an alert dialog for a logo failure from the first LogoErrorDialog the screens stream
 * emits, using its message title and body. Both the OK button and cancelling call the same
 * onClick, so either way of closing reaches the caller.
 */
package com.squareup.invoices.branding.logo

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.receiving.FailureMessage
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Shows a logo related error message; both confirming and cancelling the dialog invoke [onClick].
 */
data class LogoErrorDialog(
  val message: FailureMessage,
  val onClick: () -> Unit
) : LayerRendering {
  class Factory(
    private val screens: Observable<LogoErrorDialog>
  ) : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // Only the first emitted screen is used, and later emissions are ignored; if the stream
      // completes without emitting, the Single fails and no dialog is built.
      return screens.firstOrError()
          .map { screen ->
            ThemedAlertDialog.Builder(context)
                .setTitle(screen.message.title)
                .setMessage(screen.message.body)
                .setPositiveButton(R.string.okay) { _, _ -> screen.onClick() }
                .setCancelable(true)
                .setOnCancelListener { screen.onClick() }
                .create()
          }
    }
  }
}
