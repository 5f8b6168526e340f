/*
 * Posts status-bar notifications about automatically voided or unresolved payments. The crash and
 * timeout methods pass a message resource and an amount to showNotification, which fills the
 * formatted amount into that phrase, while notifyDanglingMiryo uses a fixed string instead. All
 * three build the same max-priority error notification on the payments channel, open
 * PaymentActivity on tap, and post under one shared id.
 */
package com.squareup.payment

import android.app.Application
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.notification.Channels
import com.squareup.notification.NotificationWrapper
import com.squareup.notifications.AutoVoidNotifier
import com.squareup.payment.notifiers.impl.R
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.PaymentActivity
import com.squareup.util.Res
import javax.inject.Inject
import com.squareup.notification.R as NotificationR

@ContributesBinding(AppScope::class)
class AutoVoidStatusBarNotifier @Inject constructor(
  private val context: Application,
  private val notificationWrapper: NotificationWrapper,
  private val notificationManager: NotificationManager,
  private val res: Res,
  private val moneyFormatter: Formatter<Money>
) : AutoVoidNotifier {

  override fun notifyDanglingAuthVoidedAfterCrash(amount: Money) {
    showNotification(R.string.auto_void_body_crash, amount)
  }

  override fun notifyVoidOnTimeout(amount: Money) {
    showNotification(R.string.auto_void_body_timeout, amount)
  }

  /**
   * This case carries no amount, so its text is a plain string rather than a formatted phrase;
   * otherwise its notification matches the one showNotification builds.
   */
  override fun notifyDanglingMiryo() {
    val contentText = res.getString(R.string.dangling_miryo_payment)
    val click = PaymentActivity.createPendingIntent(context)

    val notification = notificationWrapper.getNotificationBuilder(context, Channels.PAYMENTS)
        // Use a max priority for void notifications since they indicate an error state.
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setSmallIcon(NotificationR.drawable.notification_square_error)
        .setContentTitle(res.getString(R.string.auto_void_title))
        .setTicker(res.getString(R.string.auto_void_title))
        .setContentText(contentText)
        .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
        .setContentIntent(click)
        .build()

    notificationManager.notify(R.id.notification_auto_void, notification)
  }

  /**
   * messageId must name a phrase resource with an amount placeholder, because the text is
   * formatted by putting the formatted money under that key.
   */
  private fun showNotification(
    messageId: Int,
    amountToReport: Money
  ) {
    val messageText = res.phrase(messageId)
        .put("amount", moneyFormatter.format(amountToReport))
        .format()
    val click = PaymentActivity.createPendingIntent(context)

    val notification = notificationWrapper.getNotificationBuilder(context, Channels.PAYMENTS)
        // Use a max priority for void notifications since they indicate an error state.
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setSmallIcon(NotificationR.drawable.notification_square_error)
        .setContentTitle(res.getString(R.string.auto_void_title))
        .setTicker(res.getString(R.string.auto_void_title))
        .setContentText(messageText)
        .setStyle(NotificationCompat.BigTextStyle().bigText(messageText))
        .setContentIntent(click)
        .build()

    // The id is the same one notifyDanglingMiryo uses, so a crash, timeout or dangling notice
    // replaces whichever of them is showing.
    notificationManager.notify(R.id.notification_auto_void, notification)
  }
}
