package com.squareup.server.analytics

import com.squareup.protos.eventstream.v1.LogEventStreamRequest
import com.squareup.protos.sawmill.LogEventstreamV2Request
import com.squareup.server.AcceptedResponse
import com.squareup.server.SimpleResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Takes batches of the app's analytics events, one endpoint for each event stream. */
interface EventStreamService {
  @POST("/1.0/log/eventstream")
  fun logEvents(@Body request: LogEventStreamRequest): AcceptedResponse<SimpleResponse>

  @POST("/2.0/log/eventstream")
  fun logEventsV2(@Body request: LogEventstreamV2Request): AcceptedResponse<SimpleResponse>
}
