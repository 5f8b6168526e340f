/*
 * Turns the order repository's stream of pending fulfillment events into notification-center
 * results, with at most one notification per emission covering every buyer-arrived event in it.
 * notifications() emits an empty success first, then maps each repository emission through
 * toResult. For a non-empty set of buyer-arrived events, toResult builds the notification with
 * createBuyerArrivedNotification and logs it as created. The notification id comes from
 * OrdersHashGenerator over the events' orders, so the same order ids, in any order, give the same
 * id.
 */
package com.squareup.ui.orderhub.notificationcenter

import com.squareup.notificationcenterdata.Notification
import com.squareup.notificationcenterdata.Notification.DisplayType
import com.squareup.notificationcenterdata.Notification.Priority
import com.squareup.notificationcenterdata.Notification.Source
import com.squareup.notificationcenterdata.Notification.State.UNREAD
import com.squareup.notificationcenterdata.Notification.Type.AlertToCompleteOrders
import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.notificationcenterdata.logging.LocalNotificationAnalytics
import com.squareup.ordermanagerdata.FulfillmentEvent
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.protos.client.ClientAction
import com.squareup.protos.client.ClientAction.ViewOrdersApplet
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.util.notificationMessage
import com.squareup.ui.orderhub.util.notificationTitle
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

class FulfillmentEventNotificationSource @Inject constructor(
  private val orderRepository: OrderRepository,
  private val res: Res,
  private val currentTime: CurrentTime,
  private val relativeDateTimeFormatter: RelativeDateAndTimeFormatter,
  private val localNotificationAnalytics: LocalNotificationAnalytics,
  private val ordersHashGenerator: OrdersHashGenerator
) : NotificationsSource {
  override fun notifications(): Observable<NotificationsSource.Result> {
    // startWith puts an empty success ahead of the repository's emissions, so a subscriber has a
    // value at once instead of waiting for the first load.
    return orderRepository.pendingFulfillmentEvents()
        .map { it.toResult() }
        .startWith(NotificationsSource.Result.Success(emptyList()))
  }

  private fun ResultState<List<FulfillmentEvent>>.toResult() = when (this) {
    is ResultState.Success -> {
      // Only buyer-arrived events produce a notification.
      val buyerArrivedEvents = response.filterIsInstance<FulfillmentEvent.BuyerArrived>()
      // Each emission with at least one buyer-arrived event builds and logs a fresh notification,
      // so the same events emitted twice are logged twice, though with the same id.
      if (buyerArrivedEvents.isNotEmpty()) {
        val notification = createBuyerArrivedNotification(buyerArrivedEvents)
        localNotificationAnalytics.logLocalNotificationCreated(notification)
        NotificationsSource.Result.Success(listOf(notification))
      } else {
        NotificationsSource.Result.Success(emptyList())
      }
    }
    is ResultState.Failure -> NotificationsSource.Result.Failure
  }

  /**
   * Builds one combined notification for all the given events: the title and body text come from
   * the notificationTitle and notificationMessage extensions on the event list, and the
   * destination opens the view-orders applet with no fallback.
   */
  private fun createBuyerArrivedNotification(
    buyerArrivedEvents: List<FulfillmentEvent.BuyerArrived>
  ): Notification {
    val notificationId = generateNotificationId(buyerArrivedEvents)
    val notificationDate = ""
    val title = buyerArrivedEvents.notificationTitle(res).toString()
    val description = buyerArrivedEvents.notificationMessage(res, relativeDateTimeFormatter)
    val feedId = ORDERS_FULFILLMENT_FEED_ID
    val state = UNREAD
    val priority = Priority.Important
    val displayType = DisplayType.Normal
    val destination = Notification.Destination.SupportedClientAction(
        ClientAction.Builder().view_orders_applet(ViewOrdersApplet.Builder().build())
            .fallback_behavior(ClientAction.FallbackBehavior.NONE)
            .build()
    )
    val source = Source.LOCAL
    val createdAt = currentTime.instant()
    val additionalDetails = false
    val type = AlertToCompleteOrders

    // The local names do not match the Notification parameters: feedId is passed as imageId and
    // additionalDetails as displayDatavisEmbed.
    return Notification(
        id = notificationId,
        target = notificationDate,
        topic = title,
        body = description,
        imageId = feedId,
        state = state,
        priority = priority,
        displayType = displayType,
        destination = destination,
        source = source,
        createdAt = createdAt,
        type = type,
        displayDatavisEmbed = additionalDetails
    )
  }

  /**
   * Example: events for orders with ids b and a hash the string a-b, giving
   * order-fulfillment-event- followed by that hash; the order of the events does not matter.
   */
  private fun generateNotificationId(
    buyerArrivedEvents: List<FulfillmentEvent.BuyerArrived>
  ): String {
    val hash = ordersHashGenerator.generateHash(buyerArrivedEvents.map { it.order })
    return "$ORDER_FULFILLMENT_EVENT_NOTIFICATION_ID_PREFIX-$hash"
  }

  companion object {
    const val ORDERS_FULFILLMENT_FEED_ID = "orders-fulfillment"
    const val ORDER_FULFILLMENT_EVENT_NOTIFICATION_ID_PREFIX = "order-fulfillment-event"
  }
}
