/*
 * Builds the alert shown when saving a unit fails, taking its title, message and retry choice from
 * the screen's state configuration. create casts the first screen from the stream, and the Single
 * fails if the stream ends empty or that screen is another type.
 */
package com.squareup.items.unit.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.items.unit.UnitSaveFailedAlertScreen
import com.squareup.items.unit.UnitSaveFailedAlertScreen.Event.Cancel
import com.squareup.items.unit.UnitSaveFailedAlertScreen.Event.Retry
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class UnitSaveFailedAlertDialogFactory(private val screens: Observable<out Screen<*, *>>) :
    DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    return screens
        .take(1)
        .singleOrError()
        .map { createDialog(context, it.unwrapLayerRendering as UnitSaveFailedAlertScreen) }
  }

  private fun createDialog(
    context: Context,
    screen: UnitSaveFailedAlertScreen
  ): AlertDialog {
    // With retry allowed there are two buttons: Retry sends Retry and Cancel sends Cancel. Without
    // retry, a single OK button sends Cancel, so both layouts end by sending an event.
    val shouldAllowRetry = screen.state.configuration.shouldAllowRetry
    val positiveButtonTextId = if (shouldAllowRetry) {
      R.string.retry
    } else {
      R.string.ok
    }
    // The positive button is always blue with white text, whichever label it carries.
    val dialogBuilder = ThemedAlertDialog.Builder(context)
        .setPositiveButtonBackground(com.squareup.marin.R.color.marin_blue)
        .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
        .setPositiveButton(positiveButtonTextId) { _, _ ->
          if (shouldAllowRetry) {
            screen.onEvent(Retry)
          } else {
            screen.onEvent(Cancel)
          }
        }
    if (shouldAllowRetry) {
      dialogBuilder.setNegativeButton(R.string.cancel) { _, _ -> screen.onEvent(Cancel) }
    }
    return dialogBuilder
        .setMessage(screen.state.configuration.unitSaveFailedAlertMessageId)
        .setTitle(screen.state.configuration.unitSaveFailedAlertTitleId)
        .setCancelable(false)
        .create()
  }
}
