/*
 * Bridges the Firebase messaging service to FcmPushService: new tokens go to its pushToken setter,
 * and each received message is converted and handed to sendMessage.
 */
package com.squareup.firebase.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.dagger.Components
import com.squareup.mortar.AppContextWrapper
import com.squareup.push.PushServiceMessage
import com.squareup.util.Clock
import timber.log.Timber
import javax.inject.Inject

/** Receives messages and fulfills [FcmPushService]'s obligations to the Firebase SDK. */
class FcmService : FirebaseMessagingService() {
  @Inject internal lateinit var clock: Clock
  @Inject internal lateinit var fcmPushService: FcmPushService

  override fun onCreate() {
    super.onCreate()
    // Injection must finish here, before the callbacks below read the lateinit fields.
    Components.component(AppContextWrapper.appContext(), FcmComponent::class.java).inject(this)
  }

  override fun onNewToken(token: String) {
    fcmPushService.pushToken = token
  }

  override fun onMessageReceived(message: RemoteMessage) {
    // Read first so the recorded receive time is not delayed by logging or conversion.
    val receivedUptimeMillis = clock.uptimeMillis

    super.onMessageReceived(message)

    Timber.tag("FcmService")
      .d("[PUSH][FCM] Message received: $message, data entries: ${message.data?.size}")

    // Messages without an ID get a default one.
    val messageId = message.messageId ?: "-1"
    // A message with no data yields an empty map, never null.
    val messageData: Map<String, String> = message.data ?: emptyMap()

    val pushServiceMessage = PushServiceMessage(
      messageId,
      messageData,
      message.sentTime,
      receivedUptimeMillis
    )
    fcmPushService.sendMessage(pushServiceMessage)
  }
}
