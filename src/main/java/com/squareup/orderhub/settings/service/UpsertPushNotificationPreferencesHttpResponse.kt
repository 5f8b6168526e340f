/*
 * isSuccessful treats a decoded upsert reply as successful exactly when its errors list is empty;
 * any error entry marks it failed, whatever else the reply carries.
 */
package com.squareup.orderhub.settings.service

import com.squareup.protos.orders.notifier.service.UpsertOrderPushNotificationPreferencesResponse
import com.squareup.server.StandardResponse

class UpsertPushNotificationPreferencesHttpResponse(
  factory: StandardResponse.Factory<UpsertOrderPushNotificationPreferencesResponse>
) : StandardResponse<UpsertOrderPushNotificationPreferencesResponse>(factory) {
  override fun isSuccessful(response: UpsertOrderPushNotificationPreferencesResponse): Boolean {
    return response.errors.isEmpty()
  }
}
