/*
 * Turns the back tap on the email input screen into a workflow action that returns the receipt
 * flow to the selection screen, tagged with the email back-button tap name.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.analytics.RegisterTapName
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState
import com.squareup.workflow1.StatefulWorkflow

internal class EmailInputBackClick(
  private val context: StatefulWorkflow<ReceiptProps, ReceiptState, ReceiptResult, CheckoutflowLayering>.RenderContext,
  private val workflow: RealReceiptWorkflow
) : () -> Unit {
  override fun invoke() {
    // The action goes through the render context's action sink rather than being applied here, so
    // the runtime performs the state change.
    context.actionSink.send(
        workflow.enterReceiptState(
            ReceiptScreenState.ReceiptSelectionState,
            RegisterTapName.RECEIPT_INPUT_EMAIL_BACK_BUTTON
        )
    )
  }
}
