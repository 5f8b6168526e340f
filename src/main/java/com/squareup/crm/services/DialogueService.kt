package com.squareup.crm.services

import com.squareup.protos.client.dialogue.CreateCommentRequest
import com.squareup.protos.client.dialogue.CreateCommentResponse
import com.squareup.protos.client.dialogue.CreateConversationRequest
import com.squareup.protos.client.dialogue.CreateConversationResponse
import com.squareup.protos.client.dialogue.CreateCouponRequest
import com.squareup.protos.client.dialogue.CreateCouponResponse
import com.squareup.protos.client.dialogue.GetConversationRequest
import com.squareup.protos.client.dialogue.GetConversationResponse
import com.squareup.protos.client.dialogue.ListConversationsRequest
import com.squareup.protos.client.dialogue.ListConversationsResponse
import com.squareup.server.AcceptedResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The calls of conversations with customers: their list, one conversation, a comment or a first
 * message, and a coupon sent in one. Made by the service module of the app scope. The list's answer
 * has no status: any answer is accepted.
 */
interface DialogueService {
  @POST("/1.0/dialogue/list-conversations")
  fun listConversations(
    @Body request: ListConversationsRequest
  ): AcceptedResponse<ListConversationsResponse>

  @POST("/1.0/dialogue/get-conversation")
  fun getConversation(@Body request: GetConversationRequest): StatusResponse<GetConversationResponse>

  @POST("/1.0/dialogue/create-comment")
  fun createComment(@Body request: CreateCommentRequest): StatusResponse<CreateCommentResponse>

  @POST("/1.0/dialogue/create-conversation")
  fun createConversation(
    @Body request: CreateConversationRequest
  ): StatusResponse<CreateConversationResponse>

  @POST("/1.0/dialogue/create-coupon")
  fun createCoupon(@Body request: CreateCouponRequest): StatusResponse<CreateCouponResponse>
}
