/*
 * Declares the device-settings endpoint used to fetch flags before sign-in. It is contributed to
 * the app scope and marked for the Retrofit client that carries no authentication.
 */
package com.squareup.authenticator.services.featureproxy

import com.squareup.api.RetrofitUnauthenticated
import com.squareup.dagger.AppScope
import com.squareup.protos.register.api.GetDeviceSettingsRequest
import com.squareup.protos.register.api.GetDeviceSettingsResponse
import com.squareup.server.AcceptedResponse
import com.squareup.services.anvil.ContributesService
import retrofit2.http.Body
import retrofit2.http.POST

@ContributesService(AppScope::class)
@RetrofitUnauthenticated
interface AccountsFeatureProxyService {
  /**
   * The request is sent as the JSON-free proto body, and callers turn the AcceptedResponse wrapper
   * into a success-or-failure result by awaiting it.
   */
  @POST("/services/squareup.register.api.AuthService/GetDeviceSettings")
  fun getDeviceSettings(
    @Body getDeviceSettingsRequest: GetDeviceSettingsRequest,
  ): AcceptedResponse<GetDeviceSettingsResponse>
}
