/*
 * Retrofit turns each method into a POST of its protobuf request body to the path naming one
 * AuthService method, and AcceptedResponse wraps the decoded reply. Login alone takes no header
 * argument, so it can run before any session exists. Every other method takes the Authorization
 * header value from its caller and sends that string as is.
 */
package com.squareup.authenticator.services

import com.squareup.protos.register.api.EnrollTwoFactorRequest
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.LoginResponse
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorRequest
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.protos.register.api.UpgradeSessionTwoFactorRequest
import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse
import com.squareup.server.AcceptedResponse
import com.squareup.util.Optional
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The sign-in service. Login needs no session; the two-factor and unit calls carry the temporary
 * session of the login in the Authorization header.
 */
interface AuthenticationService {
  /**
   * The path, not the Kotlin method name, picks the server method, so renaming the function leaves
   * the call unchanged but editing the path breaks it.
   */
  @POST("/services/squareup.register.api.AuthService/Login")
  fun login(@Body request: LoginRequest): AcceptedResponse<LoginResponse>

  /**
   * The caller must pass the complete header value, including any scheme prefix; nothing here adds
   * one.
   */
  @POST("/services/squareup.register.api.AuthService/EnrollTwoFactor")
  fun enrollTwoFactor(
    @Header("Authorization") authorization: String,
    @Body request: EnrollTwoFactorRequest
  ): AcceptedResponse<EnrollTwoFactorResponse>

  /** A successful call may answer with no body. */
  @POST("/services/squareup.register.api.AuthService/SendVerificationCodeTwoFactor")
  fun sendVerificationCodeTwoFactor(
    @Header("Authorization") authorization: String,
    @Body request: SendVerificationCodeTwoFactorRequest
  ): AcceptedResponse<Optional<SendVerificationCodeTwoFactorResponse>>

  /**
   * Takes the same header as the other two-factor calls, with the code details in the request
   * body.
   */
  @POST("/services/squareup.register.api.AuthService/UpgradeSessionTwoFactor")
  fun upgradeSessionTwoFactor(
    @Header("Authorization") authorization: String,
    @Body request: UpgradeSessionTwoFactorRequest
  ): AcceptedResponse<UpgradeSessionTwoFactorResponse>

  /**
   * Picks a unit for the session named in the header.
   */
  @POST("/services/squareup.register.api.AuthService/SelectUnit")
  fun selectUnit(
    @Header("Authorization") authorization: String,
    @Body request: SelectUnitRequest
  ): AcceptedResponse<SelectUnitResponse>
}
