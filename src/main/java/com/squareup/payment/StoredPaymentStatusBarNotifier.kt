/*
 * Shows and removes one ongoing, non-clearable, max-priority status-bar notification on the
 * payments channel that warns that stored payments are expiring. Both methods use the same
 * notification id, so repeated show calls replace the existing notification and hideNotification
 * removes it. The title names the merchant when a non-blank name is given.
 */
package com.squareup.payment

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.notification.Channels
import com.squareup.notification.NotificationWrapper
import com.squareup.notifications.StoredPaymentNotifier
import com.squareup.payment.notifiers.impl.R
import com.squareup.util.Res
import com.squareup.util.Strings
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class StoredPaymentStatusBarNotifier @Inject constructor(
  private val application: Application,
  private val res: Res,
  private val notificationManager: NotificationManager,
  private val notificationWrapper: NotificationWrapper
) : StoredPaymentNotifier {

  override fun showNotification(merchantName: String?) {
    val ctx = application.applicationContext
    val text = res.getString(com.squareup.cardreader.R.string.processing_payments_expiring_text)
    // The body text is also set as big-text style so it can expand in full; setWhen(0) passes zero
    // as the notification time.
    val builder = notificationWrapper
        .getNotificationBuilder(ctx, Channels.PAYMENTS)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setContentTitle(getTitle(merchantName))
        .setContentText(text)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setWhen(0)
    // Flags are added after build, making the notification ongoing and immune to clear-all, so it
    // stays until hideNotification cancels it.
    val notification = builder
        .build()
        .apply { flags = flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR }

    notificationManager.notify(R.id.notification_payment_logged_out, notification)
  }

  /**
   * A null or blank name falls back to the generic title; otherwise the name fills the phrase's
   * "name" placeholder.
   */
  fun getTitle(merchantName: String?) = if (Strings.isBlank(merchantName)) {
    res.getString(R.string.processing_payments_expiring)
  } else {
    res.phrase(R.string.processing_payments_expiring_by_name)
        .put("name", merchantName)
        .format()
        .toString()
  }

  override fun hideNotification() {
    notificationManager.cancel(R.id.notification_payment_logged_out)
  }
}
