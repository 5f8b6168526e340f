/*
 * Shows PushNotification messages as Android notifications for the logged-in session. onEnterScope
 * starts the subscription, and each message goes through showNotification. showNotification builds
 * a notification with a deep-link intent and posts it under a random ID kept in a shared list.
 * onExitScope cancels every ID in that list.
 */
package com.squareup.pushmessages

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.notification.Channel
import com.squareup.notification.Channels
import com.squareup.notification.NotificationWrapper
import com.squareup.pushmessages.PushMessage.PushNotification
import com.squareup.ui.PaymentActivity
import com.squareup.util.Strings
import io.reactivex.Observable
import java.util.Random
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Implementation of `PushNotificationNotifier`. Responsible for listening for `PushNotification`s
 * from the `PushMessageDelegate` and creating a notification in the notification center. Cancels
 * all of the notifications it created on exit of its scope.
 */
@ContributesBinding(
    scope = LoggedInScope::class,
    boundType = PushNotificationNotifier::class,
    ignoreQualifier = true
)
/**
 * Also joins the LoggedInScope Scoped set, so the same singleton is entered with that scope.
 */
@ContributesMultibinding(scope = LoggedInScope::class, boundType = Scoped::class)
@ForScope(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
open class RealPushNotificationNotifier @Inject constructor(
  private val appContext: Application,
  private val notificationManager: NotificationManager,
  delegate: PushMessageDelegate,
  private val notificationWrapper: NotificationWrapper
): PushNotificationNotifier, Scoped {

  private val random = Random()
  /**
   * IDs of notifications this instance posted, guarded by the list's own monitor. It can be
   * touched by the push stream, by direct callers and by onExitScope.
   */
  private val notificationIds = mutableListOf<Int>()
  /**
   * Built at construction but only subscribed to while the scope is entered.
   */
  private val pushNotifications: Observable<PushNotification> =
    delegate.observe(PushNotification::class.java)

  override fun onEnterScope(scope: MortarScope) {
    pushNotifications.subscribeWith(scope) { push ->
      showNotification(push)
    }
  }

  override fun onExitScope() {
    synchronized(notificationIds) { notificationIds.forEach { notificationManager.cancel(it) } }
  }

  /**
   * Messages from the push stream go to the customer-messages channel.
   */
  override fun showNotification(push: PushNotification) {
    showNotification(push, Channels.CUSTOMER_MESSAGES)
  }

  override fun showNotification(push: PushNotification, channel: Channel) {
    // A blank url falls back to Uri.EMPTY, so a deep-link intent is still built for every
    // notification.
    val uri: Uri = if (Strings.isBlank(push.url)) Uri.EMPTY else Uri.parse(push.url)
    val intent: PendingIntent =
      PaymentActivity.createPendingIntentForDeepLink(appContext, uri)

    val notification =
      notificationWrapper.getNotificationBuilder(appContext, channel)
          .setContentTitle(push.title)
          .setTicker(push.title)
          .setContentText(push.body)
          .setContentIntent(intent)
          .setStyle(NotificationCompat.BigTextStyle())
          .build()

    // Each notification gets a fresh random Int as its ID. The ID is recorded so that onExitScope
    // can cancel this notification later.
    val notificationId = random.nextInt()
    // Adding and notifying under the lock that onExitScope also holds keeps the list from changing
    // mid-iteration. It also means any ID in the list has already been posted when it is
    // cancelled.
    synchronized(notificationIds) {
      notificationIds.add(notificationId)
      notificationManager.notify(notificationId, notification)
    }
  }
}
