package com.squareup.api.multipassauth

import com.squareup.api.RetrofitAuthenticated
import com.squareup.dagger.AppScope
import com.squareup.protos.client.multipass.CheckPasswordRequest
import com.squareup.protos.client.multipass.CheckPasswordResponse
import com.squareup.protos.multipass.service.CreateIdentityTokenFromSessionRequest
import com.squareup.protos.multipass.service.CreateIdentityTokenFromSessionResponse
import com.squareup.protos.multipass.service.CreateOtkRequest
import com.squareup.protos.multipass.service.CreateOtkResponse
import com.squareup.server.AcceptedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import com.squareup.server.StatusResponse
import com.squareup.services.anvil.ContributesService
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Defines network calls that rely on a user being logged in.
 */
@RetrofitAuthenticated
@ContributesService(scope = AppScope::class)
interface MultipassService {

  /**
   * Multipass method to verify if a user's session is currently valid.
   */
  @GET("/mp/status")
  fun status(): SimpleStandardResponse<SimpleResponse>

  /**
   * Updates the device ID if needed.
   */
  @Headers("Content-Type: application/json", "Accept: application/json")
  @POST("/services/squareup.multipass.external.MultipassAppService/AppUpdateDeviceId")
  fun updateDeviceIdIfNeeded(@Body body: Any = Object()): SimpleStandardResponse<SimpleResponse>

  /**
   * Creates a multipass identity token from the current session.
   */
  @Headers("Content-Type: application/json", "Accept: application/json")
  @POST("/services/squareup.multipass.external.MultipassExternalService/CreateIdentityTokenFromSession")
  fun createIdentityTokenFromSession(@Body request: CreateIdentityTokenFromSessionRequest = CreateIdentityTokenFromSessionRequest())
      : AcceptedResponse<CreateIdentityTokenFromSessionResponse>

  /**
   * Multipass endpoint for clients with a session that need to open a webpage in their mobile
   * web browser window. This endpoint creates a one-time key that can be provided to
   * Multipass to prove the client has a valid session.
   *
   * @see com.squareup.protos.multipass.service.ClientCredentials
   * @see com.squareup.protos.multipass.service.CreateOtkRequest
   * @see com.squareup.protos.multipass.service.CreateOtkResponse
   * @see com.squareup.protos.multipass.service.OneTimeKey
   */
  @POST("/1.0/multipass/create-otk")
  fun createOtk(@Body createOtkRequest: CreateOtkRequest): AcceptedResponse<CreateOtkResponse>

  /**
   * Re-verifies a user's password.
   */
  @POST("/1.0/multipass/check-password")
  fun checkPassword(@Body request: CheckPasswordRequest): StatusResponse<CheckPasswordResponse>
}
