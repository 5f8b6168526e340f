package com.squareup.checkoutflow.workflowrunner

import com.squareup.checkoutflow.CheckoutWorkflowRendering
import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.action

/**
 * Wraps the [childWorkflow]. After a single output is emitted from the [childWorkflow],
 * it is no longer rendered and the checkout is reported as not cancelable.
 */
class CancelAfterOneOutputCheckoutWorkflow<Props, Output>(
  private val childWorkflow: Workflow<Props, Output, CheckoutWorkflowRendering>
) :
  StatefulWorkflow<Props, CancelAfterOneOutputWorkflowState, Output, CheckoutWorkflowRendering>(),
  Workflow<Props, Output, CheckoutWorkflowRendering> {
  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): CancelAfterOneOutputWorkflowState = CancelAfterOneOutputWorkflowState.Running

  override fun render(
    renderProps: Props,
    renderState: CancelAfterOneOutputWorkflowState,
    context: RenderContext
  ): CheckoutWorkflowRendering = when (renderState) {
    CancelAfterOneOutputWorkflowState.Running -> {
      context.renderChild(childWorkflow, renderProps) {
        // Setting the state in the same action as the output means the next render drops the
        // child, so it can emit at most one output.
        action {
          // Proxy the output of the child workflow, then stop rendering it
          setOutput(it)
          state = CancelAfterOneOutputWorkflowState.CancelledAfterOneOutput
        }
      }
    }

    // An empty layering leaves the backstack as it is. Only the cancelable status changes, to not
    // cancelable.
    CancelAfterOneOutputWorkflowState.CancelledAfterOneOutput -> {
      // Only override the cancelable status, without changing the backstack
      CheckoutWorkflowRendering(
          posLayering = emptyMap(),
          cancelCheckoutflowStatus = CheckoutCancelableStatus.CheckoutNotCancelable
      )
    }
  }

  /**
   * The state is never persisted and initialState ignores the snapshot, so a restored workflow
   * starts again in Running and renders the child.
   */
  override fun snapshotState(state: CancelAfterOneOutputWorkflowState): Snapshot? =
    null
}
