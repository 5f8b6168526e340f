/*
 * Turns the first emitted screen into a non-cancelable themed alert whose Retry and Cancel buttons
 * call back into the FailToSaveOptionScreen.
 */
package com.squareup.items.editoption

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Builds the dialog users see when saving an option fails.
 */
class FailToSaveOptionDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * singleOrError fails the Single if screens completes without emitting, and the cast fails it
   * with ClassCastException when the unwrapped rendering is not a FailToSaveOptionScreen.
   */
  override fun create(context: Context): Single<Dialog> = screens
      .take(1)
      .singleOrError()
      .map { screen ->
        val failToSaveOptionScreen = screen.unwrapLayerRendering as FailToSaveOptionScreen

        createDialog(context, failToSaveOptionScreen)
      }

  /**
   * Because setCancelable(false) blocks back-press dismissal, the dialog closes only through Retry
   * or Cancel, which call onRetry or onCancel on the screen.
   */
  private fun createDialog(
    context: Context,
    screen: FailToSaveOptionScreen
  ): AlertDialog = ThemedAlertDialog.Builder(context)
      .setVerticalButtonOrientation()
      .setPositiveButtonBackground(com.squareup.marin.R.color.marin_blue)
      .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
      .setPositiveButton(com.squareup.common.strings.R.string.retry) { _, _ -> screen.onRetry() }
      .setNegativeButton(com.squareup.common.strings.R.string.cancel) { _, _ -> screen.onCancel() }
      .setTitle(com.squareup.items.editoption.impl.R.string.save_option_failure_alert_title)
      .setMessage(com.squareup.items.editoption.impl.R.string.save_option_failure_alert_message)
      .setCancelable(false)
      .create()
}
