package com.squareup.authenticator.services

import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Password recovery, before anyone signs in. */
interface PasswordService {
  /** Emails a link to reset the password of [ForgotPasswordBody.email]'s account. */
  @POST("/1.0/multipass/forgot-password")
  fun forgotPassword(@Body body: ForgotPasswordBody): SimpleStandardResponse<ForgotPasswordResponse>

  data class ForgotPasswordBody(@JvmField val email: String)

  /** The server's title and message, shown to the user. */
  class ForgotPasswordResponse(
    success: Boolean,
    title: String?,
    message: String?
  ) : SimpleResponse(success, title, message)
}
