/*
 * Workflow update that switches the refund workflow into account selection, offering the account
 * types given at construction.
 */
package com.squareup.refund

import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.refund.RealCardPresentRefundWorkflow.State
import com.squareup.refund.RealCardPresentRefundWorkflow.State.AwaitingAccountSelection
import com.squareup.workflow1.WorkflowAction

internal class AwaitingAccountSelectionUpdate(
  private val accountTypes: List<(CrPaymentAccountType)>
) : (WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<CardPresentRefundProps, State, CardPresentRefundResult>.Updater) {
    val state = updater.state
    // Glyph, payment session and refund account type are read from the base State, so they carry
    // over from whichever state came before.
    updater.state = AwaitingAccountSelection(
        accountTypes,
        state.glyph,
        state.paymentSession,
        state.refundAccountType
    )
  }
}
