/*
 * Declares two Retrofit POST calls for order push notification preferences, each sending a proto
 * request body and returning a StandardResponse wrapper.
 */
package com.squareup.orderhub.settings.service

import com.squareup.protos.orders.notifier.service.GetOrderPushNotificationPreferencesRequest
import com.squareup.protos.orders.notifier.service.UpsertOrderPushNotificationPreferencesRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderPushNotificationPreferencesService {
  /**
   * The leading slash makes Retrofit resolve this path from the host root, dropping any path
   * segment in the base URL.
   */
  @POST("/1.0/orders-notifier/get-order-push-notification-preferences")
  fun getOrderPushNotificationPreferences(
    @Body request: GetOrderPushNotificationPreferencesRequest
  ): GetPushNotificationPreferencesHttpResponse

  @POST("/1.0/orders-notifier/upsert-order-push-notification-preferences")
  fun upsertOrderPushNotificationPreferences(
    @Body request: UpsertOrderPushNotificationPreferencesRequest
  ): UpsertPushNotificationPreferencesHttpResponse
}
