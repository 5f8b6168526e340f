/*
 * Declares the Retrofit POST that reports new-order push latency.
 */
package com.squareup.pushnotifications.order

import com.squareup.protos.orders.notifier.service.SaveNewOrderPushLatencyRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderPushNotificationsService {
 /**
  * The reply is wrapped in a StandardResponse subtype that judges success by its error list.
  */
 @POST("/1.0/orders-notifier/save-new-order-push-latency")
 fun saveNewOrderPushNotificationLatency(
  @Body request: SaveNewOrderPushLatencyRequest
 ): SaveNewOrderPushNotificationLatencyHttpResponse
}
