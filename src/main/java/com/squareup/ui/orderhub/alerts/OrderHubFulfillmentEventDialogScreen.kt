/*
 * Defines a register-tree dialog key that carries fulfillment events and an optional order id,
 * plus the Dagger subcomponent and factory that turn it into an alert. The factory pulls its
 * collaborators from the subcomponent found through the context and reads the key back from the
 * same context. It then plays the order notification sound and builds a dialog from the
 * buyer-arrived events. Each button or cancel tells the dialog monitor whether to open the order
 * now, and only the positive button hands it the order id.
 */
package com.squareup.ui.orderhub.alerts

import android.app.Dialog
import android.content.Context
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.FulfillmentEvent
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.orderhub.monitor.OrderHubFulfillmentEventsDialogMonitor
import com.squareup.ui.orderhub.monitor.RealOrderNotificationAudioPlayer
import com.squareup.ui.orderhub.util.notificationMessage
import com.squareup.ui.orderhub.util.notificationTitle
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import dagger.Subcomponent
import io.reactivex.Single

/** Displays dialogs reporting the status of an order's fulfillment. */
@WithComponent(OrderHubFulfillmentEventDialogScreen.Component::class)
@DialogScreen(OrderHubFulfillmentEventDialogScreen.Factory::class)
class OrderHubFulfillmentEventDialogScreen(
  val fulfillmentEvents: List<FulfillmentEvent>,
  val orderId: String?
) : RegisterTreeKey(), MaybePersistent {

  /**
   * The factory looks this subcomponent up from the dialog's context, so that context has to carry
   * it, exposed through ParentComponent.
   */
  @Subcomponent
  interface Component {

    fun dialogMonitor(): OrderHubFulfillmentEventsDialogMonitor
    fun dateTimeFormatter(): RelativeDateAndTimeFormatter
    fun orderNotificationAudioPlayer(): RealOrderNotificationAudioPlayer
    fun res(): Res
  }

  interface ParentComponent {
    fun orderHubFulfillmentEventsDialogScreenComponent(): Component
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val scoped = Components.component(context, Component::class.java)
      val orderNotificationAudioPlayer = scoped.orderNotificationAudioPlayer()
      val dialogMonitor = scoped.dialogMonitor()
      val dateTimeFormatter = scoped.dateTimeFormatter()
      val res = scoped.res()

      // The cast assumes the context's tree key is this screen; a key of any other type throws a
      // ClassCastException here.
      val screen = RegisterTreeKey.get(context) as OrderHubFulfillmentEventDialogScreen

      // Single.just evaluates its argument immediately, so the dialog is built and the sound
      // played when create is called, not when the Single is subscribed.
      return Single.just(
          createDialog(
              context,
              screen.fulfillmentEvents,
              orderNotificationAudioPlayer,
              dialogMonitor,
              dateTimeFormatter,
              res,
              screen.orderId
          )
      )
    }

    private fun createDialog(
      context: Context,
      fulfillmentEvents: List<FulfillmentEvent>,
      orderNotificationAudioPlayer: RealOrderNotificationAudioPlayer,
      dialogMonitor: OrderHubFulfillmentEventsDialogMonitor,
      dateTimeFormatter: RelativeDateAndTimeFormatter,
      res: Res,
      orderId: String? = null
    ): Dialog {
      // Only BuyerArrived events feed the title and message; events of any other type in the list
      // are dropped here.
      val buyerArrivedEvents = fulfillmentEvents.filterIsInstance<FulfillmentEvent.BuyerArrived>()

      // The sound is tied to dialog creation, so every recreation of this dialog plays it again.
      orderNotificationAudioPlayer.playOrderNotificationAudio()

      val alertDialog = ThemedAlertDialog.Builder(context)
          .setTitle(buyerArrivedEvents.notificationTitle(res))
          .setMessage(buyerArrivedEvents.notificationMessage(res, dateTimeFormatter))
          .setVerticalButtonOrientation()
          .setPositiveButton(R.string.orderhub_alert_fulfillment_event_primary_button) { _, _ ->
            // The positive dialog button opens the order, so set orderId's value
            dialogMonitor.onAlertDismissed(viewNow = true, orderId = orderId)
          }
          .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_primary_button_background)
          .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_primary_button_text)
          // The negative dialog button doesn't open the order, so no orderId is passed
          .setNegativeButton(R.string.orderhub_alert_fulfillment_event_secondary_button) { _, _ ->
            dialogMonitor.onAlertDismissed(viewNow = false, orderId = null)
          }
          .setOnCancelListener {
            // Cancelling by back press or outside touch is treated like the secondary button, so
            // the order is not opened.
            dialogMonitor.onAlertDismissed(viewNow = false, orderId = null)
          }.create()

      return alertDialog
    }
  }
}
