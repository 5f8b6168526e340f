/*
 * Turns the first ColorSelectionErrorDialog that the screens stream emits into an alert showing
 * the failure's title and body. Tapping okay and cancelling both call the same onClick, so the
 * caller handles both ways of dismissing in one place.
 */
package com.squareup.invoices.branding.color

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.receiving.FailureMessage
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import io.reactivex.Observable
import io.reactivex.Single

internal data class ColorSelectionErrorDialog(
  val message: FailureMessage,
  val onClick: () -> Unit
) : LayerRendering {
  class Factory(
    private val screens: Observable<ColorSelectionErrorDialog>
  ) : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // Only the first screen is used, and if the stream completes without emitting, the Single
      // fails instead of building a dialog.
      return screens
          .firstOrError()
          .map { screen ->
            ThemedAlertDialog.Builder(context)
                .setTitle(screen.message.title)
                .setMessage(screen.message.body)
                .setPositiveButton(R.string.okay) { _, _ ->
                  screen.onClick()
                }
                .setCancelable(true)
                .setOnCancelListener { screen.onClick() }
                .create()
          }
    }
  }
}
