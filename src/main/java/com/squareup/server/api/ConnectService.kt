package com.squareup.server.api

import com.squareup.server.AcceptedResponse
import retrofit2.http.GET
import retrofit2.http.Path

/** The public API's own service: what the app asks it about API clients. */
interface ConnectService {
  /** The settings registered for the API client [clientId]. */
  @GET("/v2/mobile/clients/{client_id}/settings")
  fun getClientSettings(@Path("client_id") clientId: String): AcceptedResponse<ClientSettings>
}
