/*
 * Declares three Retrofit POST endpoints on one message service. Each sends a request proto as the
 * body and returns the matching response wrapped in AcceptedResponse.
 */
package com.squareup.communications.service

import com.squareup.protos.messageservice.service.BulkTrackEngagementRequest
import com.squareup.protos.messageservice.service.BulkTrackEngagementResponse
import com.squareup.protos.messageservice.service.GetMessageUnitsRequest
import com.squareup.protos.messageservice.service.GetMessageUnitsResponse
import com.squareup.protos.messageservice.service.TrackEngagementRequest
import com.squareup.protos.messageservice.service.TrackEngagementResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The message service: the message units of a placement, and what the merchant did with them. */
interface MessageUnitService {
  /**
   * Paths follow /services/<full service name>/<method>, so renaming a method here changes the URL
   * the request goes to.
   */
  @POST("/services/squareup.messageservice.service.MessageService/GetMessageUnits")
  fun getMessageUnits(
    @Body request: GetMessageUnitsRequest
  ): AcceptedResponse<GetMessageUnitsResponse>

  @POST("/services/squareup.messageservice.service.MessageService/TrackEngagement")
  fun trackEngagement(
    @Body request: TrackEngagementRequest
  ): AcceptedResponse<TrackEngagementResponse>

  /**
   * Takes a bulk request in a single call, where trackEngagement takes one request per call.
   */
  @POST("/services/squareup.messageservice.service.MessageService/BulkTrackEngagement")
  fun bulkTrackEngagement(
    @Body request: BulkTrackEngagementRequest
  ): AcceptedResponse<BulkTrackEngagementResponse>
}
