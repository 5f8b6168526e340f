/*
 * Switches the workflow into the accept-loading state, carrying the phone number and invitation id
 * that the accept request needs.
 */
package com.squareup.customers.smsmarketing

import com.squareup.workflow1.WorkflowAction

private class AcceptLoadingAction(
  private val smsMarketingPhoneNumber: SmsMarketingPhoneNumber,
  private val invitationId: String
) : WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>() {
  override fun Updater.apply() {
    state = SmsMarketingState.SmsMarketingAcceptLoading(smsMarketingPhoneNumber, invitationId)
  }
}
