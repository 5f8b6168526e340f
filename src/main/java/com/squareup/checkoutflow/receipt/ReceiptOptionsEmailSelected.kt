/*
 * Handles choosing email on the receipt selection screen by sending an action that moves to email
 * input, tagged with the email-selection tap name.
 */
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
   * A new EmailInput is built on each selection, so the opt-in checkbox starts unchecked.
   */
  override fun invoke(it: Unit) {
    // enterReceiptState receives both the target screen and the tap name, pairing the navigation
    // with the tap it came from.
    context.actionSink.send(
        workflow.enterReceiptState(
            EmailInput(optInIsChecked = false), RegisterTapName.RECEIPT_SELECTION_EMAIL
        )
    )
  }
}
