/*
 * Posts and clears one status bar notification, keyed by a single resource id, warning that a
 * transaction is still incomplete. showNotification logs an analytics event and builds a
 * max-priority notification on the payments channel. Tapping that notification opens
 * PaymentActivity through a pending intent. The method then marks the notification ongoing and
 * posts it. hideNotification cancels the same id, and because showNotification always reuses that
 * id, a repeat call replaces the posted notice instead of adding a second one.
 */
package com.squareup.ui.buyer

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.squareup.analytics.Analytics
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.notification.Channels
import com.squareup.notification.NotificationWrapper
import com.squareup.notifications.PaymentIncompleteNotifier
import com.squareup.payment.notifiers.impl.R
import com.squareup.ui.PaymentActivity
import com.squareup.util.AppNameFormatter
import javax.inject.Inject

/**
 * Shows an ongoing status bar notification telling the user that a transaction is incomplete.
 */
@ContributesBinding(AppScope::class)
class PaymentIncompleteStatusBarNotifier @Inject constructor(
  private val notificationManager: NotificationManager,
  private val appContext: Application,
  private val analytics: Analytics,
  private val notificationWrapper: NotificationWrapper,
  private val appNameFormatter: AppNameFormatter
) : PaymentIncompleteNotifier {

  override fun hideNotification() {
    notificationManager.cancel(R.id.notification_incomplete_transaction)
  }

  override fun showNotification() {
    // The event is logged before anything is built, so every call counts, including repeats while
    // the notice is already showing.
    analytics.logEvent(
        ActionEvent.forLegacy(
            EVENT_TRANSACTION_INCOMPLETE_SHOWN
        )
    )

    val res = appContext.resources
    val pendingIntent = PaymentActivity.createPendingIntent(appContext)
    // The app name is put into this text, and the same text also fills the expanded big-text style
    // so longer wording is not cut off.
    val text = appNameFormatter.getStringWithAppName(
        R.string.notification_incomplete_transaction_text
    )

    val notification = notificationWrapper.getNotificationBuilder(
        appContext, Channels.PAYMENTS
    )
        .setContentTitle(res.getString(R.string.notification_incomplete_transaction_title))
        .setTicker(res.getString(R.string.notification_incomplete_transaction_title))
        .setContentText(text)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setContentIntent(pendingIntent)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .build()
    // OR-ing into the existing flags keeps every flag the builder already set while adding the
    // ongoing-event flag.
    notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT or 0x20

    notificationManager.notify(R.id.notification_incomplete_transaction, notification)
  }

  companion object {
    const val EVENT_TRANSACTION_INCOMPLETE_SHOWN = "Notification: transaction incomplete"
  }
}
