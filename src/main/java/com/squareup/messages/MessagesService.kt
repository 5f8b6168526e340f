/*
 * Retrofit interface for the messenger v2 service, marked @RetrofitAuthenticated and contributed
 * to the app scope. Every endpoint POSTs a proto request as the body and returns a
 * MessagesServiceStandardResponse. That wrapper decides success from the status code inside the
 * response body, not only from the transport result. Adding an endpoint also needs a matching
 * branch in isSuccessful.
 */
package com.squareup.messages

import com.squareup.api.RetrofitAuthenticated
import com.squareup.dagger.AppScope
import com.squareup.protos.messenger.v2.ExecuteGraphQLRequest
import com.squareup.protos.messenger.v2.ExecuteGraphQLResponse
import com.squareup.protos.messenger.v2.GetAttachmentsRequest
import com.squareup.protos.messenger.v2.GetAttachmentsResponse
import com.squareup.protos.messenger.v2.GetConversationsRequest
import com.squareup.protos.messenger.v2.GetConversationsResponse
import com.squareup.protos.messenger.v2.GetUtterancesRequest
import com.squareup.protos.messenger.v2.GetUtterancesResponse
import com.squareup.protos.messenger.v2.ListMediumsRequest
import com.squareup.protos.messenger.v2.ListMediumsResponse
import com.squareup.protos.messenger.v2.RequestConsentRequest
import com.squareup.protos.messenger.v2.RequestConsentResponse
import com.squareup.protos.messenger.v2.SendMessageRequest
import com.squareup.protos.messenger.v2.SendMessageResponse
import com.squareup.protos.messenger.v2.Status.Code
import com.squareup.protos.messenger.v2.UpdateTranscriptRequest
import com.squareup.protos.messenger.v2.UpdateTranscriptResponse
import com.squareup.protos.messenger.v2.UpdateUtteranceRequest
import com.squareup.protos.messenger.v2.UpdateUtteranceResponse
import com.squareup.server.StandardResponse
import com.squareup.services.anvil.ContributesService

import kotlin.NotImplementedError

import retrofit2.http.Body
import retrofit2.http.POST

@RetrofitAuthenticated
@ContributesService(AppScope::class)
interface MessagesService {
  /**
   * Every path follows /services/squareup.messenger.v2.MessengerService/<Method>, with the method
   * named after its request type.
   */
  @POST("/services/squareup.messenger.v2.MessengerService/GetConversations")
  fun getConversations(
    @Body request: GetConversationsRequest
  ): MessagesServiceStandardResponse<GetConversationsResponse>

  @POST("/services/squareup.messenger.v2.MessengerService/GetUtterances")
  fun getUtterances(
    @Body request: GetUtterancesRequest
  ): MessagesServiceStandardResponse<GetUtterancesResponse>

  @POST("/services/squareup.messenger.v2.MessengerService/GetAttachments")
  fun getAttachments(
    @Body request: GetAttachmentsRequest
  ): MessagesServiceStandardResponse<GetAttachmentsResponse>

  @POST("/services/squareup.messenger.v2.MessengerService/SendMessage")
  fun sendMessage(
    @Body request: SendMessageRequest
  ): MessagesServiceStandardResponse<SendMessageResponse>

  /**
   * Utterances and transcripts are changed through these two update endpoints; there is no
   * separate call for each kind of change.
   */
  @POST("/services/squareup.messenger.v2.MessengerService/UpdateUtterance")
  fun updateUtterance(
    @Body request: UpdateUtteranceRequest
  ): MessagesServiceStandardResponse<UpdateUtteranceResponse>

  @POST("/services/squareup.messenger.v2.MessengerService/UpdateTranscript")
  fun updateTranscript(
    @Body request: UpdateTranscriptRequest
  ): MessagesServiceStandardResponse<UpdateTranscriptResponse>

  @POST("/services/squareup.messenger.v2.MessengerService/RequestConsent")
  fun requestConsent(
    @Body request: RequestConsentRequest
  ): MessagesServiceStandardResponse<RequestConsentResponse>

  @POST("/services/squareup.messenger.v2.MessengerService/ListMediums")
  fun listMediums(
    @Body request: ListMediumsRequest
  ): MessagesServiceStandardResponse<ListMediumsResponse>

  /**
   * ExecuteGraphQL returns its result wrapped in the same standard response and is checked for
   * success like the other endpoints.
   */
  @POST("/services/squareup.messenger.v2.MessengerService/ExecuteGraphQL")
  fun executeGraphQL(
    @Body request: ExecuteGraphQLRequest
  ): MessagesServiceStandardResponse<ExecuteGraphQLResponse>

  /**
   * Extends StandardResponse with the given factory. The T : Any bound keeps the response type
   * non-null, so isSuccessful always receives a body.
   */
  class MessagesServiceStandardResponse<T : Any>(
    factory: StandardResponse.Factory<T>
  ) : StandardResponse<T>(
      factory
  ) {
    // A response is successful only when its status is present and its code is SUCCESS. A null
    // status gives false. For example, a GetUtterancesResponse with no status fails. A response
    // type not listed here throws NotImplementedError instead of returning false.
    override fun isSuccessful(response: T) = when (response) {
      is GetConversationsResponse -> response.status?.code == Code.SUCCESS
      is GetUtterancesResponse -> response.status?.code == Code.SUCCESS
      is GetAttachmentsResponse -> response.status?.code == Code.SUCCESS
      is SendMessageResponse -> response.status?.code == Code.SUCCESS
      is UpdateUtteranceResponse -> response.status?.code == Code.SUCCESS
      is UpdateTranscriptResponse -> response.status?.code == Code.SUCCESS
      is RequestConsentResponse -> response.status?.code == Code.SUCCESS
      is ListMediumsResponse -> response.status?.code == Code.SUCCESS
      is ExecuteGraphQLResponse -> response.status?.code == Code.SUCCESS
      else -> throw NotImplementedError("Missing implementation for $response.")
    }
  }
}
