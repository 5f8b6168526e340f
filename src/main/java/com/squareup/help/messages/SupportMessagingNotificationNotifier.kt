/*
 * Turns support-messaging push messages into a system notification that opens the help messages
 * screen. Entering the scope subscribes to the push delegate on the main scheduler and pairs each
 * push with the latest foregrounded activity. When that activity is not the Helpshift one and the
 * messaging icon is to be shown, it bumps the unread count and posts the notification. Every
 * notification shares one fixed id, so exiting the scope or calling removeNotification cancels
 * whichever one is showing.
 */
package com.squareup.help.messages

import android.app.Application
import android.app.NotificationManager
import android.net.Uri
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.help.impl.R
import com.squareup.mortar.disposeOnExit
import com.squareup.notification.Channels
import com.squareup.notification.NotificationWrapper
import com.squareup.pushmessages.PushMessage
import com.squareup.pushmessages.PushMessageDelegate
import com.squareup.thread.Main
import com.squareup.ui.PaymentActivity
import com.squareup.ui.help.SupportMessagingNotifier
import com.squareup.util.Rx2Tuples
import io.reactivex.Scheduler
import javax.inject.Inject
import mortar.MortarScope

@SingleIn(LoggedInScope::class)
class SupportMessagingNotificationNotifier @Inject constructor(
  private val delegate: PushMessageDelegate,
  private val notificationManager: NotificationManager,
  private val notificationWrapper: NotificationWrapper,
  private val context: Application,
  private val messagesVisibility: MessagesVisibility,
  private val foregroundedActivityListener: ForegroundedActivityListener,
  @Main private val mainScheduler: Scheduler
) : SupportMessagingNotifier {

  override fun onEnterScope(scope: MortarScope) {
    delegate.observe(PushMessage.SupportMessagingNotification::class.java)
        .observeOn(mainScheduler)
        .withLatestFrom(foregroundedActivityListener.foregroundedActivity, Rx2Tuples.toPair())
        .subscribe { (notification, foregroundedActivity) ->
          // We don't show notification if we are already in messaging screen.
          if (foregroundedActivity != ForegroundedActivity.ForegroundIsHelpshiftActivity &&
            messagesVisibility.showMessagingIcon()
          ) {
            // TODO: Ideally this should not directly update the count.
            //  The count should update only once messaging screen is opened.
            messagesVisibility.updateUnreadMessagesCount(1)
            showNotification(notification.title, notification.body)
          }
        }
        .disposeOnExit(scope)
  }

  override fun onExitScope() {
    // Leaving the scope clears any support notification that is still showing.
    removeNotification()
  }

  override fun removeNotification() {
    notificationManager.cancel(R.id.notification_support_messages)
  }

  private fun showNotification(
    title: String?,
    body: String?
  ) {
    val intent = PaymentActivity.createPendingIntentForDeepLink(
        context, HELP_MESSAGES_DEEP_LINK
    )
    val notification = notificationWrapper.getNotificationBuilder(
        context, Channels.SUPPORT_MESSAGE)
        .setContentTitle(title)
        .setTicker(title)
        .setContentText(body)
        .setContentIntent(intent)
        .setOnlyAlertOnce(true)
        .build()
    // Reusing the same id replaces an earlier support notification instead of stacking a new one,
    // and setOnlyAlertOnce keeps that replacement from alerting again.
    notificationManager.notify(R.id.notification_support_messages, notification)
  }

  private companion object {
    val HELP_MESSAGES_DEEP_LINK: Uri =
      Uri.parse("square-register://help/navigate?navigationID=messages")
  }
}
