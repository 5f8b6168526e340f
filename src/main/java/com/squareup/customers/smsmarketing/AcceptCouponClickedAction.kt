/*
 * Moves the SMS marketing workflow from the coupon prompt to the phone-number input state. It
 * carries along the prompt state, the phone number and the invitation, so the input screen has all
 * three.
 */
package com.squareup.customers.smsmarketing

import com.squareup.protos.postoffice.sms.SubscriptionInvitation
import com.squareup.workflow1.WorkflowAction

private class AcceptCouponClickedAction(
  private val renderState: SmsMarketingState.SmsMarketingPrompt,
  private val smsMarketingPhoneNumber: SmsMarketingPhoneNumber,
  private val invitation: SubscriptionInvitation
) : WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>() {
  override fun Updater.apply() {
    state = SmsMarketingState.SmsMarketingInput(renderState, smsMarketingPhoneNumber, invitation)
  }
}
