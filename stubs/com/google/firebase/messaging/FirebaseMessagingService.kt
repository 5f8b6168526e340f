// Stand-in for Firebase Cloud Messaging's service base class: the platform calls a subclass with
// new tokens and incoming messages; nothing sends any in this build.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
  open fun onNewToken(token: String) = Unit

  open fun onMessageReceived(message: RemoteMessage) = Unit

  override fun onBind(intent: Intent?): IBinder? = null
}
