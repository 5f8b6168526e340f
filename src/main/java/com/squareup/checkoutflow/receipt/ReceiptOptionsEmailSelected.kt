package com.squareup.checkoutflow.receipt

import com.squareup.analytics.RegisterTapName
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState.EmailInput
import com.squareup.workflow1.StatefulWorkflow

internal class ReceiptOptionsEmailSelected(
  private val context: StatefulWorkflow<ReceiptProps, ReceiptState, ReceiptResult, CheckoutflowLayering>.RenderContext,
  private val workflow: RealReceiptWorkflow
) : (Unit) -> Unit {
  /**
   * A new EmailInput() is built on each selection, so any earlier email input or checkbox value
   * starts from its defaults.
   */
  override fun invoke(it: Unit) {
    context.actionSink.send(
        workflow.enterReceiptState(
            EmailInput(), RegisterTapName.RECEIPT_SELECTION_EMAIL
        )
    )
  }
}
