/*
 * Adapts the latency-save reply to StandardResponse, treating it as successful exactly when the
 * proto reports no errors.
 */
package com.squareup.pushnotifications.order

import com.squareup.protos.orders.notifier.service.SaveNewOrderPushLatencyResponse
import com.squareup.server.StandardResponse

class SaveNewOrderPushNotificationLatencyHttpResponse(
 factory: StandardResponse.Factory<SaveNewOrderPushLatencyResponse>
) : StandardResponse<SaveNewOrderPushLatencyResponse>(factory) {
 override fun isSuccessful(response: SaveNewOrderPushLatencyResponse): Boolean =
  response.errors.isEmpty()
}
