/*
 * Analytics action event logged under the push-received name, carrying the id of the order that
 * the shown notification is about.
 */
package com.squareup.ui.orderhub.push

import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.ui.orderhub.push.OrderHubPushNotificationEvents.ORDER_HUB_PUSH_NOTIFICATION_RECEIVED

class OrderHubPushNotificationReceivedEvent(
  val orderId: String
) : ActionEvent(ORDER_HUB_PUSH_NOTIFICATION_RECEIVED)
