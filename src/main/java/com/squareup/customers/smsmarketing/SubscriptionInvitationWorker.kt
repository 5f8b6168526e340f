package com.squareup.customers.smsmarketing

import com.squareup.protos.postoffice.sms.GetSubscriptionInvitationRequest
import com.squareup.protos.postoffice.sms.GetSubscriptionInvitationResponse
import com.squareup.protos.postoffice.sms.Subscriber
import com.squareup.receiving.SuccessOrFailure
import com.squareup.register.widgets.GlassSpinner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Suspend fun that makes API call to retrieve the subscription invitation
internal suspend fun CoroutineScope.subscriptionInvitation(
  workflow: RealSmsMarketingWorkflow,
  subscriber: Subscriber,
  props: SmsMarketingProps
): SuccessOrFailure<GetSubscriptionInvitationResponse> {
  // Child job that waits for the minimum spinner time
  launch {
    // The return value is not held back by this delay. Only completion of the enclosing scope
    // waits for this child job.
    delay(GlassSpinner.MIN_SPINNER_TIME_UNIT.toMillis(800))
  }
  // The first request field is passed as null, so only the subscriber and the buyer's
  // accept-language are sent.
  return workflow.customersMarketingService.getSmsMarketingInvitation(
    GetSubscriptionInvitationRequest(
      null,
      subscriber,
      props.acceptLanguage
    )
  ).awaitSuccessOrFailure()
}
