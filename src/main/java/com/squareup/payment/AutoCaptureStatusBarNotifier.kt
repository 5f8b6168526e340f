/*
 * Posts a status-bar notification reporting an automatic capture of a given amount. show formats
 * the amount into the body phrase, builds a max-priority notification on the payments channel
 * whose tap opens the sales history intent, and posts it under a fixed id.
 */
package com.squareup.payment

import android.app.Application
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.notification.Channels
import com.squareup.notification.NotificationWrapper
import com.squareup.notifications.AutoCaptureNotifier
import com.squareup.payment.notifiers.impl.R
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.main.PosIntentParser
import com.squareup.util.Res
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class AutoCaptureStatusBarNotifier @Inject constructor(
  private val context: Application,
  private val moneyFormatter: Formatter<Money>,
  private val notificationManager: NotificationManager,
  private val res: Res,
  private val notificationWrapper: NotificationWrapper
) : AutoCaptureNotifier {

  override fun show(amount: Money) {
    val body = res.phrase(R.string.auto_capture_body)
        .put("amount", moneyFormatter.format(amount))
        .format()

    // The body is set both as the collapsed text and through BigTextStyle so the full message
    // shows when the notification is expanded.
    val notification = notificationWrapper.getNotificationBuilder(context, Channels.PAYMENTS)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setContentTitle(res.getString(R.string.auto_capture_title))
        .setTicker(res.getString(R.string.auto_capture_title))
        .setContentText(body)
        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
        .setContentIntent(PosIntentParser.createPendingIntent(context, "SALES_HISTORY"))
        .build()

    // Reusing the same id replaces any earlier auto-capture notification instead of adding
    // another.
    notificationManager.notify(R.id.notification_auto_capture, notification)
  }
}
