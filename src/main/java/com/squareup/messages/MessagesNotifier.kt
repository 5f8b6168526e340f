/*
 * Declares a mortar-scoped source of incoming Messages notifications, plus calls to show or
 * dismiss push notifications by id or for given transcript ids.
 */
package com.squareup.messages

import com.squareup.messages.model.MessagesNotification

import kotlinx.coroutines.flow.Flow

import mortar.Scoped

interface MessagesNotifier : Scoped {

  /**
   * Emits a stream of notifications for incoming Messages transcripts.
   */
  fun notifications(): Flow<MessagesNotification>

  fun showPushNotification(pushNotificationId: String)

  fun dismissPushNotification(pushNotificationId: String)

  fun dismissAllPushNotificationsFor(transcriptIds: Set<Long>)
}
