/*
 * Turns messaging push messages from PushMessageDelegate into MessagesNotification events and
 * Android system notifications while the logged-in scope is active. Each incoming push
 * notification gets a random UUID and is stored in two maps, one keyed by that id and one grouping
 * ids by transcript. Later show, dismiss and per-transcript dismiss calls therefore need only an
 * id or a transcript. When native messaging is on and nobody collects notifications(), the push is
 * shown at once; otherwise it goes to collectors, who can call showPushNotification. Swiping a
 * notification away sends a broadcast that the registered receiver turns into cancelNotification.
 */
package com.squareup.messages

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.messages.impl.R
import com.squareup.messages.model.MessagesNotification
import com.squareup.mortar.asCoroutineScope
import com.squareup.notification.Channels
import com.squareup.notification.NotificationWrapper
import com.squareup.pushmessages.PushMessage
import com.squareup.pushmessages.PushMessageDelegate
import com.squareup.settings.server.Features
import com.squareup.ui.PaymentActivity
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import mortar.MortarScope
import mortar.Scoped

/**
 * The transcript id is appended as is, so transcriptId 42 gives a URI ending in transcriptId=42,
 * which PaymentActivity opens as a deep link.
 */
private const val MESSAGES_APPLET_DEEP_LINK_PREFIX = "square-register://messages/conversation?transcriptId="
const val DELETED_NOTIFICATION_ACTION = "NOTIFICATION_DELETED"
val DELETED_NOTIFICATION_INTENT_FILTER = IntentFilter(DELETED_NOTIFICATION_ACTION)

internal fun Context.createContentIntentFor(transcriptId: Long): PendingIntent {
  val uri = Uri.parse("$MESSAGES_APPLET_DEEP_LINK_PREFIX$transcriptId")
  return PaymentActivity.createPendingIntentForDeepLink(this, uri)
}

/**
 * The id's hash is the request code, so different ids get separate PendingIntents, and
 * FLAG_UPDATE_CURRENT refreshes the extra when a matching intent already exists.
 */
fun Context.createDeleteIntentFor(pushNotificationId: String): PendingIntent =
    PendingIntent.getBroadcast(
        applicationContext,
        pushNotificationId.hashCode(),
        Intent(DELETED_NOTIFICATION_ACTION).apply {
          putExtra("pushNotificationId", pushNotificationId)
        },
        PendingIntent.FLAG_UPDATE_CURRENT
    )

internal fun Features.isNativeMessagingEnabled() =
  isEnabled(Features.Feature.USE_MESSAGING) && isEnabled(Features.Feature.USE_NATIVE_MESSAGING)

@SingleIn(LoggedInScope::class)
@ContributesBinding(
  scope = LoggedInScope::class,
  ignoreQualifier = true
)
@ContributesMultibinding(
  scope = LoggedInScope::class,
  boundType = Scoped::class
)
@ForScope(LoggedInScope::class)
class RealMessagesNotifier @Inject constructor(
  private val delegate: PushMessageDelegate,
  private val notificationManager: NotificationManager,
  private val notificationWrapper: NotificationWrapper,
  private val context: Application,
  private val features: Features
) : MessagesNotifier {

  private val pushMessagesByPushNotificationId =
    mutableMapOf<String, PushMessage.SquareMessagesPushNotification>()
  private val pushNotificationIdsByTranscriptId = mutableMapOf<Long, MutableSet<String>>()

  private val deletedNotificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(
      context: Context,
      intent: Intent?
    ) {
      // This literal must match DELETED_NOTIFICATION_ACTION, the action that createDeleteIntentFor
      // puts on its broadcast.
      if (intent?.action == "NOTIFICATION_DELETED") {
        intent.getStringExtra("pushNotificationId")?.let { cancelNotification(it) }
      }
    }
  }

  // There is no replay or buffer, so emit suspends until every current collector has taken the
  // value and returns at once when there are none.
  private val _notifications = MutableSharedFlow<MessagesNotification>()

  override fun onEnterScope(scope: MortarScope) {
    val coScope = scope.asCoroutineScope()
    // The feature is checked per message, so sync messages are dropped whenever native messaging
    // is off, without re-entering the scope.
    delegate.observe(PushMessage.SquareMessagesSync::class.java)
      .asFlow()
      .filter { features.isNativeMessagingEnabled() }
      .map { message -> MessagesNotification.Sync(message.transcriptId) }
      .onEach {
        _notifications.emit(it)
      }
      .launchIn(coScope)

    delegate.observe(PushMessage.SquareMessagesPushNotification::class.java)
      .asFlow()
      .map { pushMessage ->
        val pushNotificationId = trackAndGenerateId(pushMessage)
        MessagesNotification.Push(pushMessage.transcriptId, pushNotificationId)
      }
      .onEach { pushNotification ->
        if (features.isNativeMessagingEnabled()) {
          // With no collectors an emit would reach nobody, so the system notification is posted
          // directly.
          if (_notifications.subscriptionCount.value == 0) {
            showPushNotification(pushNotification.pushNotificationId)
          } else {
            _notifications.emit(pushNotification)
          }
        } else {
          // Undoes the tracking done in map, so a push that arrives while the feature is off
          // leaves nothing in the id map.
          stopTrackingNotification(pushNotification.pushNotificationId)
        }
      }
      .launchIn(coScope)

    context.registerReceiver(deletedNotificationReceiver, DELETED_NOTIFICATION_INTENT_FILTER)
  }

  override fun onExitScope() {
    // Cancels every notification still tracked; the tracking maps are left as they are.
    pushMessagesByPushNotificationId.keys.forEach { pushNotificationId ->
      notificationManager.cancel(pushNotificationId, R.id.square_messages_notification)
    }
    context.unregisterReceiver(deletedNotificationReceiver)
  }

  override fun notifications(): Flow<MessagesNotification> = _notifications.asSharedFlow()

  override fun showPushNotification(pushNotificationId: String) {
    pushMessagesByPushNotificationId[pushNotificationId]?.let { pushMessage ->
      showNotification(pushNotificationId, pushMessage)
    }
  }

  override fun dismissPushNotification(pushNotificationId: String) {
    if (pushMessagesByPushNotificationId[pushNotificationId] != null) {
      cancelNotification(pushNotificationId)
    }
  }

  override fun dismissAllPushNotificationsFor(transcriptIds: Set<Long>) {
    // For each transcript, cancels each tracked notification and removes the transcript's whole id
    // set; transcripts with no tracked ids are skipped.
    transcriptIds.map { transcriptId ->
      transcriptId to pushNotificationIdsByTranscriptId[transcriptId]
    }.forEach { (transcriptId, pushNotificationIds) ->
      pushNotificationIds?.forEach { pushNotificationId ->
        notificationManager.cancel(pushNotificationId, R.id.square_messages_notification)
        pushMessagesByPushNotificationId.remove(pushNotificationId)
      }
      pushNotificationIdsByTranscriptId.remove(transcriptId)
    }
  }

  /***
   * Stores the push message under a newly generated push notification id,
   * so that later lookups only need that id.
   */
  private fun trackAndGenerateId(pushMessage: PushMessage.SquareMessagesPushNotification): String {
    val pushNotificationId = UUID.randomUUID().toString()
    pushMessagesByPushNotificationId[pushNotificationId] = pushMessage
    // getOrElse creates a set only for a transcript's first push; later pushes for that transcript
    // add to the same set.
    pushNotificationIdsByTranscriptId[pushMessage.transcriptId] =
      pushNotificationIdsByTranscriptId.getOrElse(pushMessage.transcriptId) { mutableSetOf() }
        .apply { add(pushNotificationId) }
    return pushNotificationId
  }

  private fun stopTrackingNotification(pushNotificationId: String) {
    // Removing from the id map returns the message, which leads to its transcript's set; an
    // unknown id changes nothing, and the transcript entry stays even when its set ends up empty.
    pushMessagesByPushNotificationId.remove(pushNotificationId)?.let { pushMessage ->
      pushNotificationIdsByTranscriptId[pushMessage.transcriptId]?.remove(pushNotificationId)
    }
  }

  private fun showNotification(
    pushNotificationId: String,
    pushMessage: PushMessage.SquareMessagesPushNotification
  ) {
    // The title is also used as ticker text. Tapping opens the conversation deep link and
    // auto-cancels, and clearing the notification fires the delete broadcast for this id.
    val notification = notificationWrapper.getNotificationBuilder(context, Channels.SQUARE_MESSAGES)
      .setContentTitle(pushMessage.title)
      .setTicker(pushMessage.title)
      .setContentText(pushMessage.body)
      .setContentIntent(
        context.createContentIntentFor(
          pushMessage.transcriptId
        )
      )
      .setDeleteIntent(
        context.createDeleteIntentFor(
          pushNotificationId
        )
      )
      .setAutoCancel(true)
      .build()
    // The push notification id is the tag and the resource id is shared, so each push has its own
    // system slot and can be cancelled by its id alone.
    notificationManager.notify(
      pushNotificationId,
      R.id.square_messages_notification,
      notification
    )
  }

  private fun cancelNotification(pushNotificationId: String) {
    // Removes the system notification and then the tracking, so a deleted or dismissed push is no
    // longer held in the id map.
    notificationManager.cancel(pushNotificationId, R.id.square_messages_notification)
    stopTrackingNotification(pushNotificationId)
  }

}
