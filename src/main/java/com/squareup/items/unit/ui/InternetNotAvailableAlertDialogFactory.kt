/*
 * Builds a non-cancelable alert saying the internet is unavailable, with Retry and Cancel buttons.
 * create reads only the first screen from the stream and builds the dialog from it, and each
 * button forwards its event to that screen.
 */
package com.squareup.items.unit.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.editunit.R
import com.squareup.items.unit.InternetNotAvailableAlertScreen
import com.squareup.items.unit.InternetNotAvailableAlertScreen.Event.Cancel
import com.squareup.items.unit.InternetNotAvailableAlertScreen.Event.Retry
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class InternetNotAvailableAlertDialogFactory(private val screens: Observable<out Screen<*, *>>) :
    DialogFactory {
  /**
   * Because of take(1) and singleOrError, a stream that completes before emitting fails the
   * Single. A first screen of another type fails the cast inside map.
   */
  override fun create(context: Context): Single<Dialog> {
    return screens
        .take(1)
        .singleOrError()
        .map { createDialog(context, it.unwrapLayerRendering as InternetNotAvailableAlertScreen) }
  }

  private fun createDialog(
    context: Context,
    screen: InternetNotAvailableAlertScreen
  ): AlertDialog {
    // Back presses and outside taps cannot dismiss this dialog, so the user leaves it only through
    // a button and its event.
    return ThemedAlertDialog.Builder(context)
        .setPositiveButton(com.squareup.common.strings.R.string.retry) { _, _ -> screen.onEvent(Retry) }
        .setNegativeButton(com.squareup.common.strings.R.string.cancel) { _, _ -> screen.onEvent(Cancel) }
        .setMessage(R.string.edit_item_assign_unit_internet_not_available_alert_message)
        .setTitle(R.string.edit_item_assign_unit_internet_not_available_alert_title)
        .setCancelable(false).create()
  }
}
