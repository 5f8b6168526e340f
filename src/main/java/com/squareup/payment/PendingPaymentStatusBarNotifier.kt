/*
 * Posts and cancels the single ongoing status-bar notification for payments still waiting to be
 * processed. The title is singular or plural according to the count. If the oldest stored or
 * pending-capture transaction is within two days of expiring, the notification switches to the
 * expiring texts and maximum priority. Otherwise it schedules a background job to run when that
 * two-day mark arrives. hideNotification removes the notification by the same id, so each shown
 * notification stays until that call.
 */
package com.squareup.payment

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.backgroundjob.BackgroundJobManager
import com.squareup.dagger.LoggedInScope
import com.squareup.notification.Channels
import com.squareup.notification.NotificationWrapper
import com.squareup.notifications.PendingPaymentNotifier
import com.squareup.payment.pending.PaymentNotifierJobCreator
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.phrase.Phrase
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.main.PosIntentParser
import com.squareup.util.Clock
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class PendingPaymentStatusBarNotifier @Inject constructor(
  private val appContext: Application,
  private val pendingTransactionsStore: PendingTransactionsStore,
  private val settings: AccountStatusSettings,
  private val clock: Clock,
  private val jobManager: BackgroundJobManager,
  private val notificationWrapper: NotificationWrapper,
  private val notificationManager: NotificationManager
) : PendingPaymentNotifier {

  override fun showNotification(pendingPaymentCount: Int) {
    val resources = appContext.resources
    var pluralId: Int
    var resId: Int
    // Only a count of exactly 1 is singular. A count of 0 or any larger number takes the "many"
    // strings.
    val isSingular = pendingPaymentCount == 1

    pluralId = if (isSingular) {
      com.squareup.cardreader.ui.R.string.processing_payments_one
    } else {
      com.squareup.cardreader.ui.R.string.processing_payments_many
    }
    resId = com.squareup.activity.R.string.processing_payments_text
    var isUrgent = false

    val oldestPaymentTimeStamp =
      pendingTransactionsStore.oldestStoredTransactionOrPendingCaptureTransactionTimestamp()
    // A timestamp of 0 skips the expiry check, so the normal texts are used and no job is
    // scheduled.
    if (oldestPaymentTimeStamp != 0L) {
      val paymentExpirationTime =
        oldestPaymentTimeStamp + settings.storeAndForwardSettings.paymentExpirationMillis
      // For example, if the oldest payment was stored at time T and paymentExpirationMillis is 5
      // days, expiry falls at T+5d and the notification becomes urgent from T+3d.
      val urgentTimeStamp = paymentExpirationTime - DAY_TWO

      if (clock.currentTimeMillis >= urgentTimeStamp) {
        // They need to take action to prevent the oldest payment from expiring.
        pluralId = if (isSingular) {
          com.squareup.activity.R.string.processing_payments_expiring_one
        } else {
          com.squareup.activity.R.string.processing_payments_expiring_many
        }
        resId = com.squareup.cardreader.R.string.processing_payments_expiring_text
        isUrgent = true
      } else {
        // Here the current time is before urgentTimeStamp, so the delay is positive. The job
        // request carries the expiration time and waits until the urgent point.
        val delay = urgentTimeStamp - clock.currentTimeMillis
        jobManager.schedule(
            PaymentNotifierJobCreator.UpdatePaymentNotifierJob.updatePaymentNotifierRequest(
                paymentExpirationTime, delay
            )
        )
      }
    }

    val titleString =
        Phrase.from(appContext, pluralId).put("count", pendingPaymentCount).format().toString()

    val resText = resources.getString(resId)
    val text: CharSequence = resText
    val builder = notificationWrapper.getNotificationBuilder(appContext, Channels.PAYMENTS)
        .setContentTitle(titleString)
        .setContentText(text)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setWhen(clock.currentTimeMillis)
        .setContentIntent(createPendingIntent(appContext))

    if (isUrgent) {
      // Only the urgent case raises the priority. Otherwise the builder's default priority stays.
      builder.setPriority(NotificationCompat.PRIORITY_MAX)
    }

    val notification = builder.build()

    // Keep the notification ongoing and not clearable by the user.
    notification.flags =
      notification.flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
    // Reusing this id replaces any earlier notification instead of adding another. It is also the
    // id that hideNotification cancels.
    notificationManager.notify(com.squareup.activity.R.id.notification_payment, notification)
  }

  /**
   * Should be called when all pending payments are handled, otherwise the notification will
   * persist.
   */
  override fun hideNotification() {
    notificationManager.cancel(com.squareup.activity.R.id.notification_payment)
  }

  private fun createPendingIntent(context: Context): PendingIntent {
    // Tapping the notification opens the sales-history screen through this intent.
    return PosIntentParser.createPendingIntent(context, "SALES_HISTORY")
  }

  /**
   * DAY_TWO is 1000 × 60 × 60 × 48 = 172,800,000 ms. The L suffix makes the final product a Long.
   */
  companion object {
    /**
     * If the oldest payment is within this much time of expiring,
     * then the payment is *expiring* and action must be taken.
     */
    private const val DAY_TWO = 1000 * 60 * 60 * 48L // 2 days
  }
}
