/*
 * Cancel callback for the retryable-error path. When invoked, it sends workflow.finish(Canceled)
 * through the captured render context's action sink. The result is the same as the refund-info
 * cancel.
 */
package com.squareup.refund

import com.squareup.container.PosLayering
import com.squareup.refund.RealCardPresentRefundWorkflow.State
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class RealCardPresentRefundWorkflowFromRetryableErrorCancel(
  private val renderContext: StatefulWorkflow<CardPresentRefundProps, State, CardPresentRefundResult, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealCardPresentRefundWorkflow
) : () -> Unit {
  override fun invoke() {
    // Uses the captured renderContext's sink because this runs outside render; the result passed
    // to finish is Canceled, the same as from the refund-info screen.
    renderContext.actionSink.send(
      workflow.finish(
        CardPresentRefundResult.Canceled
      )
    )
  }
}
