/*
 * Text-change callback that sends the workflow's search-term-changed action, built from the render
 * state and the new term.
 */
package com.squareup.redeemrewards

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

private class SearchTermChangedHandler(
  private val sink: Sink<WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>>,
  private val workflow: RealRedeemRewardWorkflow,
  private val renderState: RedeemRewardState
) : (String) -> Unit {
  override fun invoke(searchTerm: String) {
    // The renderState given at construction must be ChooseContact, or the cast throws on every
    // call.
    sink.send(
        workflow.searchTermChangedAction(
            renderState as RedeemRewardState.ChooseContact,
            searchTerm
        )
    )
  }
}
