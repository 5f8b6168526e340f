/*
 * Switches the screen into RepricingOrder, keeping the current estimate and dismissed messages,
 * and emits no output.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.RepricingOrder
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output
import com.squareup.workflow1.WorkflowAction

/**
 * As an object it holds no data of its own, so a single instance can serve every repricing action.
 */
private object RepricingOrderUpdater :
  (WorkflowAction<Props, State, Screen1Output>.Updater) -> Unit {
  override fun invoke(s: WorkflowAction<Props, State, Screen1Output>.Updater) {
    // Any subtype-specific data in the current state is discarded; only the two shared fields
    // carry over.
    s.state = RepricingOrder(
      s.state.estimate,
      s.state.dismissedMessages
    )
  }
}
