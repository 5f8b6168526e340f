package com.squareup.redeemrewards

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

/** Send the close action if a contact was already added to the sale, else go back to choosing a contact. */
internal class SendCloseOrBackAction(
  private val renderProps: RedeemRewardProps,
  private val sink: Sink<WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>>,
  private val workflow: RealRedeemRewardWorkflow
) : () -> Unit {
  override fun invoke() {
    // Only a null token goes back to choosing a contact. Any non-null token closes.
    if (renderProps.contactTokenAddedToSale != null) {
      sink.send(workflow.closeAction)
    } else {
      sink.send(workflow.backToChooseContactAction)
    }
  }
}
