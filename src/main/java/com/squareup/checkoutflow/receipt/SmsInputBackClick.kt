/*
 * Turns the back tap on the SMS input screen into an action that returns to receipt selection,
 * tagged with the text back-button tap name.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.analytics.RegisterTapName
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState
import com.squareup.workflow1.StatefulWorkflow

internal class SmsInputBackClick(
  private val context: StatefulWorkflow<ReceiptProps, ReceiptState, ReceiptResult, CheckoutflowLayering>.RenderContext,
  private val workflow: RealReceiptWorkflow
) : () -> Unit {
  override fun invoke() {
    // Sent through the render context's action sink rather than applied directly, because render
    // contexts hand state changes to the runtime as actions.
    context.actionSink.send(
        workflow.enterReceiptState(
            ReceiptScreenState.ReceiptSelectionState,
            RegisterTapName.RECEIPT_INPUT_TEXT_BACK_BUTTON
        )
    )
  }
}
