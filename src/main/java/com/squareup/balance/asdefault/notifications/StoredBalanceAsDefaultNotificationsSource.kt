/*
 * Turns each stored-balance status emitted by StoredBalanceAsDefaultSettings into a
 * notification-center result. notifications() maps the status stream, and
 * storedBalanceNotifications() picks the case. notification() builds the item from localized
 * strings, a client action that opens the card home view, and the current time. A single
 * important, unread notification appears only while the status is Enabled with withActiveCard
 * false; every other status yields an empty list.
 */
package com.squareup.balance.asdefault.notifications

import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus.Enabled
import com.squareup.balance.asdefault.notifications.impl.R
import com.squareup.notificationcenterdata.Notification
import com.squareup.notificationcenterdata.Notification.Destination.SupportedClientAction
import com.squareup.notificationcenterdata.Notification.DisplayType
import com.squareup.notificationcenterdata.Notification.Priority
import com.squareup.notificationcenterdata.Notification.State
import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.notificationcenterdata.NotificationsSource.Result
import com.squareup.notificationcenterdata.NotificationsSource.Result.Success
import com.squareup.protos.client.ClientAction
import com.squareup.time.CurrentTime
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

/**
 * A [NotificationsSource] that returns an important notification when stored balance as default
 * is enabled and there is no active card.
 */
class StoredBalanceAsDefaultNotificationsSource
@Inject constructor(
  private val res: Res,
  private val currentTime: CurrentTime,
  private val storedBalanceAsDefaultSettings: StoredBalanceAsDefaultSettings
) : NotificationsSource {

  // Each status emission becomes exactly one Success, so this stream emits as often as status()
  // does. An emitted empty list removes the notification once the condition stops holding, and
  // errors from status() pass through unmapped.
  override fun notifications(): Observable<Result> {
    return storedBalanceAsDefaultSettings
        .status()
        .map { storedBalanceStatus ->
          Success(storedBalanceNotifications(storedBalanceStatus))
        }
  }

  private fun storedBalanceNotifications(
    storedBalanceStatus: StoredBalanceStatus
  ): List<Notification> {
    // Starts empty so every non-qualifying status returns no notifications.
    var notifications = listOf<Notification>()
    // Example: Enabled with withActiveCard true gives an empty list, Enabled with withActiveCard
    // false gives one notification, and any non-Enabled status gives an empty list.
    if (
      storedBalanceStatus is Enabled &&
      !storedBalanceStatus.withActiveCard
    ) {
      notifications = listOf(notification())
    }
    return notifications
  }

  private fun notification(): Notification {
    // Provide string literals via localized resources.
    val title = res.getString(R.string.stored_balance_as_default_notification_title)
    val content = res.getString(R.string.stored_balance_as_default_notification_content)
    // The destination is a client action that views the card home screen, with its fallback
    // behavior set to NONE.
    val protoNotification =
      ClientAction.Builder()
          .view_square_card_home(
              ClientAction.ViewSquareCardHome.Builder()
                  .build()
          )
          .fallback_behavior(
              ClientAction.FallbackBehavior.NONE
          )
          .build()
    val notificationDisplayType = DisplayType.Normal
    val notificationDestination = SupportedClientAction(protoNotification)
    val notificationSource = Notification.Source.LOCAL
    val notificationType = Notification.Type.MarketingToYourExistingCustomers
    val notificationPriority = Priority.Important
    // Id and domain are constants, so every notification built here shares one identity. The
    // timestamp is read on each call, so each status emission carries a fresh instant.
    return Notification(
        BALANCE_AS_DEFAULT_ID,
        "",
        title,
        content,
        BALANCE_AS_DEFAULT_DOMAIN,
        State.UNREAD,
        notificationPriority,
        notificationDisplayType,
        notificationDestination,
        notificationSource,
        currentTime.instant(),
        notificationType,
        false
    )
  }

  // Fixed identifiers shared by every notification this source builds.
  private companion object {
    const val BALANCE_AS_DEFAULT_ID = "balance-as-default-notification-id"
    const val BALANCE_AS_DEFAULT_DOMAIN = "balance-as-default-notification-domain"
  }
}
