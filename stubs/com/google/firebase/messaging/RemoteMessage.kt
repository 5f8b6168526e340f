// Stand-in for Firebase Cloud Messaging's incoming message (see FirebaseMessagingService).
package com.google.firebase.messaging

class RemoteMessage(
  val messageId: String?,
  val data: Map<String, String>,
  val sentTime: Long
)
