package com.squareup.authenticator.services

import com.squareup.server.AcceptedResponse
import retrofit2.http.GET

/** The signed-in session's own state. */
interface SessionService {
  @GET("/1.0/multipass/session-status")
  fun status(): AcceptedResponse<StatusResponse>
}
