/*
 * Wraps one render context and workflow into a no-argument callback that sends the workflow's
 * enter-receipt-selection action to the context's action sink on every call.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.workflow1.StatefulWorkflow

internal class EnterReceiptSelectionAction(
  private val context: StatefulWorkflow<ReceiptProps, ReceiptState, ReceiptResult, CheckoutflowLayering>.RenderContext,
  private val workflow: RealReceiptWorkflow
) : () -> Unit {

  override operator fun invoke() {
    context.actionSink.send(workflow.enterReceiptSelectionState())
  }
}
