/*
 * Builds the Order Hub alert that announces new and upcoming orders and reports how the operator
 * closed it. A screen key carries the two counts and an optional order id. When the dialog is
 * requested, its factory pulls a dialog monitor and an audio player from the screen's Dagger
 * subcomponent and reads those values back from the screen found in the context. It checks that at
 * least one order exists, plays the notification sound, and builds a themed alert. The title and
 * message pick singular or plural strings from the counts, and every way of closing the alert
 * reports back to the monitor.
 */
package com.squareup.ui.orderhub.alerts

import android.app.Dialog
import android.content.Context
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.orderhub.applet.R
import com.squareup.phrase.Phrase
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.monitor.OrderHubNewOrdersDialogMonitor
import com.squareup.ui.orderhub.monitor.RealOrderNotificationAudioPlayer
import com.squareup.util.Preconditions
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import dagger.Subcomponent
import io.reactivex.Single

/**
 * The screen's counts are read only by the factory below, which finds the screen again through the
 * context rather than receiving it directly.
 */
@DialogScreen(OrderHubNewOrdersDialogScreen.Factory::class)
@WithComponent(OrderHubNewOrdersDialogScreen.Component::class)
internal class OrderHubNewOrdersDialogScreen(
  val newOrderCount: Int,
  val upcomingOrderCount: Int,
  val orderId: String?
) : RegisterTreeKey(), MaybePersistent {

  class Factory : DialogFactory {
    /**
     * Everything is resolved synchronously, so the dialog is wrapped in an already-completed
     * Single.
     */
    override fun create(context: Context): Single<Dialog> {
      val component = Components.component(context, Component::class.java)
      val dialogMonitor = component.dialogMonitor()
      val orderNotificationAudioPlayer = component.orderNotificationAudioPlayer()
      // Reads the counts and order id from the screen currently attached to this context.
      val screen = get<OrderHubNewOrdersDialogScreen>(context)
      return Single.just(
        createDialog(
          context,
          dialogMonitor,
          screen.newOrderCount,
          screen.upcomingOrderCount,
          orderNotificationAudioPlayer,
          screen.orderId
        )
      )
    }

    private fun createDialog(
      context: Context,
      dialogMonitor: OrderHubNewOrdersDialogMonitor,
      newOrderCount: Int,
      upcomingOrderCount: Int,
      orderNotificationAudioPlayer: RealOrderNotificationAudioPlayer,
      orderId: String?
    ): Dialog {
      // The title counts both kinds together. For example, 2 new plus 1 upcoming gives 3, so the
      // plural title is formatted with order_count 3.
      val totalOrders = newOrderCount + upcomingOrderCount
      // This check must come before building the message, because messageFromOrderCounts would
      // otherwise fall into its mixed branch with both counts at zero.
      Preconditions.checkState(totalOrders > 0, "Expected at least one new or upcoming order for new order dialog")
      // The sound plays while the dialog is being built, before it is shown, so each call to
      // create plays it again.
      orderNotificationAudioPlayer.playOrderNotificationAudio()

      // Only the primary button passes true and the order id to the monitor; the secondary button
      // and a cancel (back press or outside tap) both report false with no order id.
      return ThemedAlertDialog.Builder(context)
          .setTitle(
              Phrase.from(
                  context,
                  if (totalOrders == 1) R.string.orderhub_alert_new_order_title
                  else R.string.orderhub_alert_new_orders_title
              )
                  .put("order_count", totalOrders)
                  .format()
          )
          .setMessage(messageFromOrderCounts(context, newOrderCount, upcomingOrderCount))
          .setVerticalButtonOrientation()
          // Primary button
          .setPositiveButton(R.string.orderhub_alert_new_orders_primary_button) { _, _ ->
            dialogMonitor.onAlertDismissed(true, orderId)
          }
          .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_primary_button_background)
          .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_primary_button_text)
          // Secondary button
          .setNegativeButton(R.string.orderhub_alert_new_orders_secondary_button) { _, _ ->
            dialogMonitor.onAlertDismissed(false, null)
          }
          .setOnCancelListener {
            dialogMonitor.onAlertDismissed(false, null)
          }
          .create()
    }

    /**
     * Chooses one of eight string resources by which counts are zero and which are exactly one.
     * For example, new 0 and upcoming 3 gives the upcoming plural string with order_count 3, while
     * new 1 and upcoming 2 gives the upcoming-plural-and-new-singular string with both counts
     * filled in.
     */
    private fun messageFromOrderCounts(
      context: Context,
      newOrderCount: Int,
      upcomingOrderCount: Int
    ): CharSequence = when {
      newOrderCount == 0 && upcomingOrderCount > 0 -> {
        Phrase.from(
            context,
            if (upcomingOrderCount == 1) R.string.orderhub_alert_new_order_message_upcoming_singular
            else R.string.orderhub_alert_new_order_message_upcoming_plural
        )
            .put("order_count", upcomingOrderCount)
            .format()
      }
      upcomingOrderCount == 0 && newOrderCount > 0 -> {
        Phrase.from(
            context,
            if (newOrderCount == 1) R.string.orderhub_alert_new_order_message_new_singular
            else R.string.orderhub_alert_new_order_message_new_plural
        )
            .put("order_count", newOrderCount)
            .format()
      }
      else -> {
        // Reached when both counts are positive, given the check in createDialog. Mixed messages
        // use two placeholders instead of order_count.
        Phrase.from(
            context,
            when {
              newOrderCount == 1 && upcomingOrderCount == 1 -> {
                R.string.orderhub_alert_new_order_message_upcoming_and_new_singular
              }
              newOrderCount == 1 && upcomingOrderCount > 1 -> {
                R.string.orderhub_alert_new_order_message_upcoming_plural_and_new_singular
              }
              upcomingOrderCount == 1 && newOrderCount > 1 -> {
                R.string.orderhub_alert_new_order_message_upcoming_singular_and_new_plural
              }
              else -> R.string.orderhub_alert_new_order_message_upcoming_plural_and_new_plural
            }
        )
            .put("upcoming_order_count", upcomingOrderCount)
            .put("new_order_count", newOrderCount)
            .format()
      }
    }
  }

  /**
   * Exposes this screen's subcomponent from whichever parent component hosts the screen, which is
   * how Components.component in the factory can find it.
   */
  interface ParentComponent {
    fun orderHubNewOrdersDialogScreenComponent(): Component
  }

  @Subcomponent
  interface Component {
    fun dialogMonitor(): OrderHubNewOrdersDialogMonitor
    fun orderHubAnalytics(): OrderHubAnalytics
    fun orderNotificationAudioPlayer(): RealOrderNotificationAudioPlayer
  }
}
