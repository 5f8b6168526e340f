/*
 * Two Retrofit POSTs under /1.0/messagehub, each wrapping its own response message as accepted.
 */
package com.squareup.server.messagehub

import com.squareup.protos.messagehub.service.AllowConversationRequest
import com.squareup.protos.messagehub.service.AllowConversationResponse
import com.squareup.protos.messagehub.service.GetMessagingTokenRequest
import com.squareup.protos.messagehub.service.GetMessagingTokenResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The in-app support messaging: its credentials, and whether a conversation may start. */
interface MessagehubService {
  /**
   * Fetches the messaging token as a body of an accepted answer.
   */
  @POST("/1.0/messagehub/get-messaging-token")
  fun getMessagingToken(
    @Body request: GetMessagingTokenRequest
  ): AcceptedResponse<GetMessagingTokenResponse>

  /**
   * The verdict on whether to allow the conversation is read from the response message, not from a
   * failed call.
   */
  @POST("/1.0/messagehub/allow-conversation")
  fun allowConversation(
    @Body request: AllowConversationRequest
  ): AcceptedResponse<AllowConversationResponse>
}
