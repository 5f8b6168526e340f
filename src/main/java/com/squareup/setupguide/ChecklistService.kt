/*
 * Retrofit interface for the checklist endpoints. Each call POSTs a request message to a fixed
 * service path. getChecklist wraps its reply in AcceptedResponse. completeActionItem uses
 * CompleteActionItemStandardResponse, which judges success by the response status.
 */
package com.squareup.setupguide

import com.squareup.protos.checklist.service.CompleteActionItemRequest
import com.squareup.protos.checklist.service.CompleteActionItemResponse
import com.squareup.protos.checklist.service.GetChecklistRequest
import com.squareup.protos.checklist.service.GetChecklistResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ChecklistService {
  @POST("/services/squareup.checklist.service.ChecklistService/GetChecklist")
  fun getChecklist(@Body request: GetChecklistRequest): AcceptedResponse<GetChecklistResponse>

  @POST("/services/squareup.checklist.service.ChecklistService/CompleteActionItem")
  fun completeActionItem(
    @Body request: CompleteActionItemRequest
  ): CompleteActionItemStandardResponse<CompleteActionItemResponse>
}
