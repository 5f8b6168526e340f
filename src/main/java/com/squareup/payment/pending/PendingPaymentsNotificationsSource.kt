/*
 * Turns the stream of pending payment ids into notification-center results. An empty id list
 * yields a success with no notifications, and a non-empty list yields a single unread, important
 * local notification that opens the transactions applet. The id stream is built once in init and
 * reused by every call to notifications(). The notification id is derived from the ids, so the
 * same set of pending payments keeps the same id while a changed set gets a new one. Title and
 * body switch between singular and plural text by count.
 */
package com.squareup.payment.pending

import com.squareup.notificationcenterdata.Notification
import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.notificationcenterdata.logging.LocalNotificationAnalytics
import com.squareup.payment.R
import com.squareup.protos.client.ClientAction
import com.squareup.time.CurrentTime
import com.squareup.util.Res
import com.squareup.util.Strings
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Provide a stream of notifications indicating that we have pending payments that need attention.
 */
class PendingPaymentsNotificationsSource @Inject internal constructor(
    private val res: Res,
    private val currentTime: CurrentTime,
    private val localNotificationAnalytics: LocalNotificationAnalytics,
    pendingPaymentsIds: PendingPaymentsIds
) : NotificationsSource {

  private val pendingPaymentsIds: Observable<List<String>>

  init {
    // startWith makes each subscriber see an empty list first, so an empty result is emitted
    // before the store reports anything. Sorting before distinctUntilChanged drops pure
    // reorderings: [b, a] followed by [a, b] both become [a, b], and the second is suppressed.
    this.pendingPaymentsIds = pendingPaymentsIds.pendingPaymentsIds()
        .startWith(emptyList<String>())
        .map { it.sorted() }
        .distinctUntilChanged()
  }

  override fun notifications(): Observable<NotificationsSource.Result> {
    return pendingPaymentsIds.map { pendingPaymentsIds ->
      if (!pendingPaymentsIds.isEmpty()) {
        val pendingPaymentsNotification = createPendingPaymentsNotification(pendingPaymentsIds)
        // This runs inside map, so a creation event is logged for every non-empty emission that
        // each subscriber receives.
        localNotificationAnalytics.logLocalNotificationCreated(pendingPaymentsNotification)
        NotificationsSource.Result.Success(listOf(pendingPaymentsNotification))
      } else {
        NotificationsSource.Result.Success(emptyList())
      }
    }
  }

  private fun createPendingPaymentsNotification(pendingPaymentsIds: List<String>) =
    Notification(
        id = generateNotificationId(pendingPaymentsIds),
        target = "",
        topic = pendingPaymentsNotificationTitle(pendingPaymentsIds.size),
        body = pendingPaymentsNotificationContent(pendingPaymentsIds.size),
        imageId = PENDING_PAYMENTS_IMAGE_ID,
        state = Notification.State.UNREAD,
        priority = Notification.Priority.Important,
        displayType = Notification.DisplayType.Normal,
        destination = Notification.Destination.SupportedClientAction(ClientAction.Builder()
            .view_transactions_applet(ClientAction.ViewTransactionsApplet.Builder().build())
            .fallback_behavior(ClientAction.FallbackBehavior.NONE)
            .build()),
        source = Notification.Source.LOCAL,
        createdAt = currentTime.instant(),
        type = Notification.Type.AlertToCompleteOrders,
        false
    )

  /**
   * The sorted ids are joined with "-" and hashed after the prefix, so ids [b, a] and [a, b] both
   * hash "a-b" and give the same notification id.
   */
  private fun generateNotificationId(pendingPaymentsIds: List<String>): String {
    return NOTIFICATION_ID_PREFIX +
        Strings.badCreateSHA1Hash(pendingPaymentsIds.sorted().joinToString(separator = "-"))
  }

  private fun pendingPaymentsNotificationContent(count: Int) =
      if (count > 1) {
        res.getString(R.string.pending_payments_notification_content_plural)
      } else {
        // Callers pass the size of a non-empty list, so count is at least 1 here; a count of 0 or
        // less throws IllegalArgumentException.
        require(count >= 1)
        res.getString(R.string.pending_payments_notification_content_singular)
      }

  private fun pendingPaymentsNotificationTitle(count: Int) =
      if (count > 1) {
        res.getString(R.string.pending_payments_notification_title_plural)
      } else {
        require(count >= 1)
        res.getString(R.string.pending_payments_notification_title_singular)
      }

  companion object {
    private const val NOTIFICATION_ID_PREFIX = "pending-payments-"
    private const val PENDING_PAYMENTS_IMAGE_ID = "pending-payments"
  }
}
