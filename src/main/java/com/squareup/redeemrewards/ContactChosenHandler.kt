/*
 * Contact callback that forwards the chosen contact's token to the workflow as a contact-chosen
 * action.
 */
package com.squareup.redeemrewards

import com.squareup.protos.client.rolodex.Contact
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

private class ContactChosenHandler(
  private val sink: Sink<WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>>,
  private val workflow: RealRedeemRewardWorkflow
) : (Contact) -> Unit {
  override fun invoke(contact: Contact) {
    // The !! throws if contact_token is null.
    sink.send(workflow.contactChosenAction(contact.contact_token!!))
  }
}
