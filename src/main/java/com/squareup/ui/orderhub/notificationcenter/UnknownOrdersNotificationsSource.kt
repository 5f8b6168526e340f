/*
 * Produces a local notification telling the user about orders that the repository reports as
 * unknown, with at most one notification per emission. notifications() emits an empty success
 * first and maps each unknownOrders() emission through toResult. For a non-empty list, toResult
 * builds a notification whose title and body are chosen by count from string resources, and logs
 * its creation. The id is the prefix unknown-orders plus OrdersHashGenerator's hash of the orders,
 * so it follows the set of order ids.
 */
package com.squareup.ui.orderhub.notificationcenter

import android.content.res.Resources
import com.squareup.notificationcenterdata.Notification
import com.squareup.notificationcenterdata.Notification.DisplayType
import com.squareup.notificationcenterdata.Notification.Priority
import com.squareup.notificationcenterdata.Notification.Source
import com.squareup.notificationcenterdata.Notification.State.UNREAD
import com.squareup.notificationcenterdata.Notification.Type.AlertToCompleteOrders
import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.notificationcenterdata.logging.LocalNotificationAnalytics
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.protos.client.ClientAction
import com.squareup.protos.client.ClientAction.ViewOrdersApplet
import com.squareup.sdk.orders.api.models.Order
import com.squareup.time.CurrentTime
import io.reactivex.Observable
import javax.inject.Inject

class UnknownOrdersNotificationsSource @Inject constructor(
  private val orderRepository: OrderRepository,
  private val resources: Resources,
  private val currentTime: CurrentTime,
  private val localNotificationAnalytics: LocalNotificationAnalytics,
  private val ordersHashGenerator: OrdersHashGenerator
) : NotificationsSource {
  override fun notifications(): Observable<NotificationsSource.Result> {
    // As in the fulfillment source, startWith yields an empty success before the repository emits
    // anything.
    return orderRepository.unknownOrders()
        .map { it.toResult() }
        .startWith(NotificationsSource.Result.Success(emptyList()))
  }

  private fun ResultState<List<Order>>.toResult(): NotificationsSource.Result {
    return when (this) {
      is ResultState.Success -> {
        val unknowns = this.response
        // The empty check must come first: the title and body helpers require a count of at least
        // one and would throw IllegalArgumentException on zero.
        if (unknowns.isEmpty()) {
          NotificationsSource.Result.Success(emptyList())
        } else {
          val notification = createUnknownOrdersNotification(unknowns)
          localNotificationAnalytics.logLocalNotificationCreated(notification)
          NotificationsSource.Result.Success(listOf(notification))
        }
      }
      is ResultState.Failure -> NotificationsSource.Result.Failure
    }
  }

  /**
   * Every order counts toward choosing the singular or plural text, but the body does not list the
   * orders; the destination opens the view-orders applet.
   */
  private fun createUnknownOrdersNotification(orders: List<Order>): Notification {
    val notificationId = generateNotificationId(orders)
    val notificationDate = ""
    val title = unknownOrdersNotificationTitle(orders.size)
    val description = unknownOrdersNotificationContent(orders.size)
    val feedId = ORDERS_NEW_FEED_ID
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
    val displayDatavisEmbed = false
    val type = AlertToCompleteOrders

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
        displayDatavisEmbed = displayDatavisEmbed
    )
  }

  /**
   * Unlike the fulfillment source, the orders themselves are hashed, so three unknown orders with
   * ids c, a and b give unknown-orders- followed by the hash of a-b-c.
   */
  private fun generateNotificationId(orders: List<Order>): String {
    val hash = ordersHashGenerator.generateHash(orders)
    return "$UNKNOWN_ORDERS_NOTIFICATION_ID_PREFIX-$hash"
  }

  /**
   * A count of 1 picks the singular content string and any count above 1 the plural one; 0 or a
   * negative count fails require.
   */
  private fun unknownOrdersNotificationContent(count: Int): String {
    require(count >= 1)

    if (count > 1) {
      return resources.getString(R.string.orderhub_new_orders_notification_content_plural)
    } else {
      return resources.getString(R.string.orderhub_new_orders_notification_content_singular)
    }
  }

  /**
   * Same rule as the content: a count of 1 gives the singular title, and 2 or more gives the
   * plural.
   */
  private fun unknownOrdersNotificationTitle(count: Int): String {
    require(count >= 1)

    if (count > 1) {
      return resources.getString(R.string.orderhub_new_orders_notification_title_plural)
    } else {
      return resources.getString(R.string.orderhub_new_orders_notification_title_singular)
    }
  }

  companion object {
    const val ORDERS_NEW_FEED_ID = "orders-new"
    const val UNKNOWN_ORDERS_NOTIFICATION_ID_PREFIX = "unknown-orders"
  }
}
