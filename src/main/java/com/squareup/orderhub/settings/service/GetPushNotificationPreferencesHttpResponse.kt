/*
 * isSuccessful treats a decoded get-preferences reply as successful exactly when its errors list
 * is empty, so any single error entry marks the whole reply failed.
 */
package com.squareup.orderhub.settings.service

import com.squareup.protos.orders.notifier.service.GetOrderPushNotificationPreferencesResponse
import com.squareup.server.StandardResponse

class GetPushNotificationPreferencesHttpResponse(
  factory: StandardResponse.Factory<GetOrderPushNotificationPreferencesResponse>
) : StandardResponse<GetOrderPushNotificationPreferencesResponse>(factory) {
  override fun isSuccessful(response: GetOrderPushNotificationPreferencesResponse): Boolean {
    return response.errors.isEmpty()
  }
}
