/*
 * Turns the badge count from MessagesVisibility into notification-center results: a list with one
 * support-messages notification while the count is above zero, else an empty list. The count is
 * already 0 whenever messaging is hidden on this device, so hiding messaging also clears the
 * notification. Each notification built here is logged as created before it is sent on.
 */
package com.squareup.help.messages

import com.squareup.help.impl.R
import com.squareup.notificationcenterdata.Notification
import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.notificationcenterdata.logging.LocalNotificationAnalytics
import com.squareup.protos.client.ClientAction
import com.squareup.time.CurrentTime
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Tells the notification center of unread support messages: one notification while there are
 * any, opening the support message center.
 */
class SupportMessagesNotificationsSource @Inject constructor(
  private val res: Res,
  private val currentTime: CurrentTime,
  private val localNotificationAnalytics: LocalNotificationAnalytics,
  private val messagesVisibility: MessagesVisibility
) : NotificationsSource {
  /**
   * startWith(0) sends an empty result at once, before the relay emits. distinctUntilChanged then
   * drops a repeated count such as that first 0, so the map runs only when the count changes.
   */
  override fun notifications(): Observable<NotificationsSource.Result> =
    messagesVisibility.badgeCount()
        .startWith(0)
        .distinctUntilChanged()
        .map<NotificationsSource.Result> {
          if (it > 0) {
            val notification = createSupportMessagesNotification(it)
            // Logged once per distinct positive count: counts 1, 2, 2 log two notifications, not
            // three.
            localNotificationAnalytics.logLocalNotificationCreated(notification)
            NotificationsSource.Result.Success(listOf(notification))
          } else {
            // Zero, or messaging hidden, gives an empty list, which removes any support-messages
            // notification shown before.
            NotificationsSource.Result.Success(emptyList())
          }
        }

  /** The id includes the count, so a new unread message gives a new notification. */
  private fun createSupportMessagesNotification(count: Int): Notification =
    Notification(
        "support-messages-$count",
        "",
        res.getString(R.string.messages_notification_title),
        res.getString(R.string.messages_notification_content),
        "support-messages",
        Notification.State.UNREAD,
        Notification.Priority.General,
        Notification.DisplayType.Normal,
        Notification.Destination.SupportedClientAction(
            ClientAction.Builder()
                .view_support_message_center(ClientAction.ViewSupportMessageCenter.Builder().build())
                .fallback_behavior(ClientAction.FallbackBehavior.NONE)
                .build()
        ),
        Notification.Source.LOCAL,
        currentTime.instant(),
        Notification.Type.MarketingToYourExistingCustomers,
        false
    )
}
