package com.squareup.server.invoices

import com.squareup.protos.invoice.v2.notifications.UpdateNotificationSettingsResponse
import com.squareup.server.StandardResponse

/**
 * Wraps the answer of the notification settings endpoint, which carries no status of its own:
 * every 2xx answer counts as accepted, and failures are the HTTP and network errors.
 */
class UpdateNotificationSettingsStandardResponse(
  factory: StandardResponse.Factory<UpdateNotificationSettingsResponse>
) : StandardResponse<UpdateNotificationSettingsResponse>(factory) {
  override fun isSuccessful(response: UpdateNotificationSettingsResponse) = true
}
