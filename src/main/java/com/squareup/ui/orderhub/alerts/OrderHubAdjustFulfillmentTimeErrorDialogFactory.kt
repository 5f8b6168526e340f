/*
 * Turns the first layer rendering from a screen stream into an alert dialog for a failed
 * fulfillment-time adjustment. The title, message and positive-button label come from the screen,
 * and every button press or cancel is reported back through the screen's onEvent callback.
 */
package com.squareup.ui.orderhub.alerts

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.orderhub.applet.R
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeErrorScreen
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeErrorScreen.Event
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.getUnwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class OrderHubAdjustFulfillmentTimeErrorDialogFactory(
  private val screen: Observable<Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // Only the first emission is used; if the stream completes without emitting, the Single fails
    // instead of producing a dialog.
    return screen.firstOrError()
        .map { it ->
          buildDialog(context, it)
        }
  }

  private fun buildDialog(
    context: Context,
    screen: Screen<*, *>
  ): AlertDialog {
    val alertScreen: OrderHubAdjustFulfillmentTimeErrorScreen =
      screen.getUnwrapLayerRendering()

    val alertDialogBuilder = ThemedAlertDialog.Builder(context)
        .setTitle(alertScreen.titleStringRes)
        .setMessage(alertScreen.messageString.evaluate(context))
        .setOnCancelListener { alertScreen.onEvent(Event.ClickNegativeButton) }
        .setPositiveButton(alertScreen.positiveButtonStringRes) { _, _ ->
          alertScreen.onEvent(Event.ClickPositiveButton)
        }

    if (alertScreen.hasNegativeButton) {
      alertDialogBuilder.setNegativeButton(
          R.string.orderhub_order_cancelation_refund_selection_item_cancelation_failed_cancel
      ) { _, _ ->
        alertScreen.onEvent(Event.ClickNegativeButton)
      }
    }

    return alertDialogBuilder.create()
  }
}
