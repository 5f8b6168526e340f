package com.squareup.server.account

import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Ends a session on the server. */
interface LogoutService {
  @POST("/1.0/logout")
  fun logout(@Body body: LogoutBody): SimpleStandardResponse<SimpleResponse>

  /** [session_token] is the session to end; [reason] says why, for the server's records. */
  data class LogoutBody(
    @JvmField val session_token: String,
    @JvmField val reason: String
  )
}
