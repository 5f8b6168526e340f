package com.squareup.checkoutflow.receipt

import com.squareup.protos.postoffice.email.SetSubscriptionStatusRequest
import com.squareup.protos.postoffice.sms.GetSubscriptionInvitationRequest
import com.squareup.protos.postoffice.sms.GetSubscriptionInvitationResponse
import com.squareup.protos.postoffice.sms.SubscribeRequest
import com.squareup.protos.postoffice.sms.SubscribeResponse
import com.squareup.server.AcceptedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The buyers' marketing subscriptions a receipt offers: email opt-in, and the SMS invitation and
 * its acceptance. The SMS calls stand under two names each (both go to the same endpoint). The
 * endpoint paths are the project's own.
 */
interface CustomersMarketingService {
  @POST("/1.0/postoffice/email/set-subscription-status")
  fun setEmailSubscriptionStatus(
    @Body request: SetSubscriptionStatusRequest
  ): SimpleStandardResponse<SimpleResponse>

  @POST(GET_INVITATION)
  fun getSubscriptionInvitation(
    @Body request: GetSubscriptionInvitationRequest
  ): AcceptedResponse<GetSubscriptionInvitationResponse>

  @POST(GET_INVITATION)
  fun getSmsMarketingInvitation(
    @Body request: GetSubscriptionInvitationRequest
  ): AcceptedResponse<GetSubscriptionInvitationResponse>

  @POST(SUBSCRIBE)
  fun subscribe(@Body request: SubscribeRequest): AcceptedResponse<SubscribeResponse>

  @POST(SUBSCRIBE)
  fun acceptSmsMarketingInvitation(
    @Body request: SubscribeRequest
  ): AcceptedResponse<SubscribeResponse>

  private companion object {
    const val GET_INVITATION = "/1.0/postoffice/sms/get-subscription-invitation"
    const val SUBSCRIBE = "/1.0/postoffice/sms/subscribe"
  }
}
