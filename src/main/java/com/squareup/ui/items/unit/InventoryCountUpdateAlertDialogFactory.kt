/*
 * Builds the alert dialog for InventoryCountUpdateAlertScreen and sends the user's button press
 * back to it as an event. create reads one screen from the stream, unwraps and casts its
 * rendering, and builds a themed dialog with vertical buttons from it.
 */
package com.squareup.ui.items.unit

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.ui.items.unit.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

internal class InventoryCountUpdateAlertDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // Only the first screen is used, so later emissions don't change a dialog already built; if
    // the stream completes without emitting, the Single fails with NoSuchElementException.
    return screens.take(1).singleOrError()
        .map {
          createDialog(
              context,
              it.unwrapLayerRendering as InventoryCountUpdateAlertScreen
          )
        }
  }

  private fun createDialog(
    context: Context,
    screen: InventoryCountUpdateAlertScreen
  ): AlertDialog {
    return ThemedAlertDialog.Builder(context)
        .setVerticalButtonOrientation()
        .setPositiveButtonBackground(com.squareup.marin.R.color.marin_blue)
        .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
        .setPositiveButton(com.squareup.common.strings.R.string.confirm) { _, _ ->
          screen.onEvent(InventoryCountUpdateAlertScreen.Event.Confirm)
        }
        .setNegativeButton(com.squareup.common.strings.R.string.cancel) { _, _ ->
          screen.onEvent(InventoryCountUpdateAlertScreen.Event.Cancel)
        }
        .setMessage(R.string.assign_unit_inventory_not_updated_alert_message)
        .setTitle(R.string.assign_unit_inventory_not_updated_alert_title)
        .setCancelable(false)
        .create()
  }
}
