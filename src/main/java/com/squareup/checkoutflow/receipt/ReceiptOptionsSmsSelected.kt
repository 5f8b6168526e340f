/*
 * Handles choosing text on the receipt selection screen by sending an action that moves to SMS
 * input, tagged with the text-selection tap name.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.analytics.RegisterTapName
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState.SmsInput
import com.squareup.workflow1.StatefulWorkflow

internal class ReceiptOptionsSmsSelected(
  private val context: StatefulWorkflow<ReceiptProps, ReceiptState, ReceiptResult, CheckoutflowLayering>.RenderContext,
  private val workflow: RealReceiptWorkflow
) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    // SmsInput is referenced as a singleton, unlike EmailInput, so there are no per-selection
    // fields to reset here.
    context.actionSink.send(
        workflow.enterReceiptState(
            SmsInput, RegisterTapName.RECEIPT_SELECTION_TEXT
        )
    )
  }
}
