/*
 * Three Retrofit POSTs under /1.0/jedi, each pairing its own request and response messages, with
 * every answer wrapped as accepted.
 */
package com.squareup.server.help

import com.squareup.protos.jedi.service.PanelRequest
import com.squareup.protos.jedi.service.PanelResponse
import com.squareup.protos.jedi.service.SearchRequest
import com.squareup.protos.jedi.service.SearchResponse
import com.squareup.protos.jedi.service.StartSessionRequest
import com.squareup.protos.jedi.service.StartSessionResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The help panels service: a session, then one panel per request or search. */
interface JediService {
  /**
   * Opens the session that the panel and search calls come after.
   */
  @POST("/1.0/jedi/start-session")
  fun startSession(@Body request: StartSessionRequest): AcceptedResponse<StartSessionResponse>

  /**
   * Fetches one panel for the request given.
   */
  @POST("/1.0/jedi/panel")
  fun getPanel(@Body request: PanelRequest): AcceptedResponse<PanelResponse>

  /**
   * Free-text search, answered with its own SearchResponse rather than a PanelResponse.
   */
  @POST("/1.0/jedi/search")
  fun searchText(@Body request: SearchRequest): AcceptedResponse<SearchResponse>
}
