/*
 * Turns an order-update failure screen into a non-cancelable alert whose text and buttons depend
 * on the kind of failure. The factory takes the first screen from its stream, unwraps the layer
 * rendering and casts it to the failure screen. It then maps the failure type to title, message
 * and button string resources. Button taps send the screen's configured positive or negative event
 * back through the screen's event callback.
 */
package com.squareup.ui.orderhub.alerts

import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import com.squareup.orderhub.applet.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Each call to create subscribes to this stream anew and uses only its first emission.
 */
internal class OrderHubOrderUpdateFailedDialogFactory(
  private val screens: Observable<Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // If the stream completes without emitting, the returned Single fails instead of producing a
    // dialog. If the first screen is not an update-failure screen, the cast throws inside map and
    // the Single also fails.
    return screens.firstOrError()
        .map { screen ->
          val screenLayer = screen.unwrapLayerRendering as OrderHubOrderUpdateFailedDialogScreen
          val screenData = screenLayer.data

          // Each branch of the when below assigns all four values exactly once, so a new failure
          // type needs its own branch before these can be used.
          @StringRes val title: Int
          @StringRes val message: Int
          @StringRes val positiveButton: Int
          @StringRes val negativeButton: Int?

          when (screenData.failure) {
            OrderUpdateFailure.GenericError -> {
              title = R.string.orderhub_alert_order_update_failed_title
              message = R.string.orderhub_alert_order_update_failed_message
              positiveButton = com.squareup.common.strings.R.string.retry
              negativeButton = com.squareup.common.strings.R.string.cancel
            }
            OrderUpdateFailure.VersionMismatchError -> {
              title = R.string.orderhub_alert_order_version_mismatch_title
              message = R.string.orderhub_alert_order_version_mismatch_message
              positiveButton = com.squareup.common.strings.R.string.ok
              negativeButton = com.squareup.common.strings.R.string.cancel
            }
            OrderUpdateFailure.ConnectionError -> {
              title = R.string.orderhub_alert_order_update_network_failure_title
              message = R.string.orderhub_alert_order_update_network_failure_message
              positiveButton = com.squareup.common.strings.R.string.retry
              negativeButton = com.squareup.common.strings.R.string.cancel
            }
            OrderUpdateFailure.BillRetrievalError -> {
              title = R.string.orderhub_order_cancelation_bill_retrieval_failed_title
              message = R.string.orderhub_order_cancelation_bill_retrieval_failed_message
              positiveButton = com.squareup.common.strings.R.string.retry
              negativeButton = com.squareup.common.strings.R.string.cancel
            }
            // This is the only failure with no negative button text, so this dialog offers a
            // single button.
            OrderUpdateFailure.OrderAlreadyRefundedError -> {
              title = R.string.orderhub_order_cancelation_order_already_refunded_title
              message = R.string.orderhub_order_cancelation_order_already_refunded_message
              positiveButton = R.string.orderhub_order_cancelation_order_already_refunded_ok
              negativeButton = null
            }
            OrderUpdateFailure.InventoryAdjustmentFailedError -> {
              title = R.string.orderhub_order_cancelation_inventory_adjustment_failed_title
              message = R.string.orderhub_order_cancelation_inventory_adjustment_failed_message
              positiveButton = com.squareup.common.strings.R.string.retry
              negativeButton = com.squareup.common.strings.R.string.cancel
            }
          }

          // With cancel disabled, the back key and outside taps do nothing, so the only way to
          // leave is a button that sends an event.
          val dialog = ThemedAlertDialog.Builder(context)
              .setTitle(title)
              .setMessage(message)
              .setCancelable(false)
              .setPositiveButton(positiveButton) { _, _ ->
                screenLayer.onEvent(screenData.positiveButtonEvent)
              }

          dialog.apply {
            // A negative button appears only when both the screen supplies a negative event and
            // the failure has a negative label. For example, an already-refunded failure never
            // shows one even if an event is set.
            if (screenData.negativeButtonEvent != null && negativeButton != null) {
              setNegativeButton(negativeButton) { _, _ ->
                screenLayer.onEvent(screenData.negativeButtonEvent)
              }
            }
          }
              .create()
        }
  }
}
