/*
 * Builds the fetch-order-failed alert from the first rendering on a screen stream, wiring its
 * Retry and Cancel buttons to the screen's RetryFetchOrder and CancelFetchOrder events. The title
 * and message are fixed resources; only the event callback comes from the screen.
 */
package com.squareup.ui.orderhub.alerts

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.orderhub.applet.R
import com.squareup.ui.orderhub.alerts.OrderHubFetchOrderFailedDialogScreen.Event.CancelFetchOrder
import com.squareup.ui.orderhub.alerts.OrderHubFetchOrderFailedDialogScreen.Event.RetryFetchOrder
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.getUnwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Builds a dialog to inform the user that we couldn't fetch an order,
 * and providing them a chance to retry or cancel.
 */
class OrderHubFetchOrderFailedDialogFactory(
  private val screens: Observable<Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // If the stream completes before emitting a screen, the returned Single errors rather than
    // emitting a dialog.
    return screens.firstOrError().map { buildDialog(context, it) }
  }

  private fun buildDialog(
    context: Context,
    screen: Screen<*, *>
  ): AlertDialog {
    val alertScreen: OrderHubFetchOrderFailedDialogScreen = screen.getUnwrapLayerRendering()

    return ThemedAlertDialog.Builder(context)
        .setTitle(R.string.orderhub_alert_fetch_order_failed_title)
        .setMessage(R.string.orderhub_alert_fetch_order_failed_message)
        .setCancelable(false)
        .setPositiveButton(com.squareup.common.strings.R.string.retry) { _, _ ->
          alertScreen.onEvent(RetryFetchOrder)
        }
        .setNegativeButton(com.squareup.common.strings.R.string.cancel) { _, _ ->
          alertScreen.onEvent(CancelFetchOrder)
        }
        .create()
  }
}
