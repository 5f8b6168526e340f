/*
 * Sends the request that accepts an SMS marketing invitation. The subscriber comes from the phone
 * number, and the contact and payment tokens come from the props.
 */
package com.squareup.customers.smsmarketing

import com.squareup.protos.postoffice.sms.SubscribeRequest
import com.squareup.protos.postoffice.sms.SubscribeResponse
import com.squareup.receiving.SuccessOrFailure

// Make an API call to accept invitation
internal suspend fun RealSmsMarketingWorkflow.acceptCouponInvitation(
  smsMarketingAcceptTaskPhoneNumber: SmsMarketingPhoneNumber,
  props: SmsMarketingProps,
  invitationId: String
): SuccessOrFailure<SubscribeResponse> {
  val subscriber = smsMarketingAcceptTaskPhoneNumber.subscriber
  val contactToken = props.contactToken
  val paymentToken = props.paymentToken
  // Both tokens go into the request metadata exactly as the props hold them.
  val metadata = SubscribeRequest.Metadata.Builder().contact_token(contactToken).payment_token(paymentToken).build()
  // Suspends until the service call completes, then returns the outcome as a SuccessOrFailure for
  // the caller to branch on.
  return customersMarketingService.acceptSmsMarketingInvitation(
    SubscribeRequest.Builder()
      .invitation_id(invitationId)
      .subscriber(subscriber)
      .metadata(metadata)
      .build()
  ).awaitSuccessOrFailure()
}
