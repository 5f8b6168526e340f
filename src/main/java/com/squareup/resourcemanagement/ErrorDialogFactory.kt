/*
 * Builds an alert dialog from the first ErrorDialogScreen rendering and wires its retry and cancel
 * callbacks to the dialog's buttons. The companion object registers this factory for
 * ErrorDialogScreen so it is constructed with the screens stream.
 */
package com.squareup.resourcemanagement

import android.app.Dialog
import android.content.Context
import com.squareup.resourcemanagement.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The sole purpose of this class is to show error alert dialogs.
 */
class ErrorDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * Delegates the dialog binding, keyed by ErrorDialogScreen, to bindDialog, which builds
   * instances through the constructor reference.
   */
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      ErrorDialogScreen::class,
      ::ErrorDialogFactory
  )

  override fun create(context: Context): Single<out Dialog> {
    /**
     * Only the first screen is used; if the stream completes empty, the Single fails with
     * NoSuchElementException.
     */
    return screens.firstOrError().map {
      // The unwrapped rendering must be an ErrorDialogScreen, or the cast throws
      // ClassCastException.
      val rendering = it.unwrapLayerRendering as ErrorDialogScreen

      with(rendering) {
        // Title and message are string resource ids, and cancelling the dialog, for example with
        // back, calls onCancel just as the negative button does.
        ThemedAlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.manage_resource_dialog_button_positive) { _, _ ->
              onRetry()
            }
            .setNegativeButton(R.string.manage_resource_dialog_button_negative) { _, _ ->
              onCancel()
            }
            .setOnCancelListener { onCancel() }
            .create()
      }
    }
  }
}
