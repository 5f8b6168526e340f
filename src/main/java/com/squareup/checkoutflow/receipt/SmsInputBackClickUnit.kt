/*
 * Same SMS back-tap handling as SmsInputBackClick, but shaped as a (Unit) -> Unit callback for
 * listeners that pass Unit.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.analytics.RegisterTapName
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState
import com.squareup.workflow1.StatefulWorkflow

internal class SmsInputBackClickUnit(
  private val context: StatefulWorkflow<ReceiptProps, ReceiptState, ReceiptResult, CheckoutflowLayering>.RenderContext,
  private val workflow: RealReceiptWorkflow
) : (Unit) -> Unit {
  /**
   * The Unit argument is ignored; both variants send the same target screen and tap name, so
   * changing one without the other would make them behave differently.
   */
  override fun invoke(it: Unit) {
    context.actionSink.send(
        workflow.enterReceiptState(
            ReceiptScreenState.ReceiptSelectionState,
            RegisterTapName.RECEIPT_INPUT_TEXT_BACK_BUTTON
        )
    )
  }
}
