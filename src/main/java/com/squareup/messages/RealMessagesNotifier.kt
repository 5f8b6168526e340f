package com.squareup.messages

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.squareup.settings.server.Features
import com.squareup.ui.PaymentActivity

private const val MESSAGES_APPLET_DEEP_LINK_PREFIX = "square-register://messages/conversation?transcriptId="
const val DELETED_NOTIFICATION_ACTION = "NOTIFICATION_DELETED"
/**
 * Matches the broadcasts built by createDeleteIntentFor, which use the same action.
 */
val DELETED_NOTIFICATION_INTENT_FILTER = IntentFilter(DELETED_NOTIFICATION_ACTION)

internal fun Context.createContentIntentFor(transcriptId: Long): PendingIntent {
  val uri = Uri.parse("$MESSAGES_APPLET_DEEP_LINK_PREFIX$transcriptId")
  return PaymentActivity.createPendingIntentForDeepLink(this, uri)
}

/**
 * The request code comes from the ID, so each ID gets its own PendingIntent. FLAG_UPDATE_CURRENT
 * replaces the extras when the same code is reused.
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

/**
 * Both flags must be on.
 */
internal fun Features.isNativeMessagingEnabled() =
  isEnabled(Features.Feature.USE_MESSAGING) && isEnabled(Features.Feature.USE_NATIVE_MESSAGING)
