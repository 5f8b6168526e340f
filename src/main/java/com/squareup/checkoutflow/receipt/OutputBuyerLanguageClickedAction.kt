/*
 * Output-only action that tells the parent workflow the buyer-language control was tapped, without
 * changing receipt state.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptResult.BuyerLanguageClicked
import com.squareup.workflow1.WorkflowAction

/** Emit [ReceiptResult.BuyerLanguageClicked] as output. */
internal class OutputBuyerLanguageClickedAction :
  (WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) = with(updater) {
    // The result is a singleton with no payload, so the parent learns only that the tap happened.
    setOutput(BuyerLanguageClicked)
  }
}
