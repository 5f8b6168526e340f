/*
 * Back-stack key under the buyer scope whose registration starts the buyer flow's workflow runner
 * on the receipt step, handing it the receipt props and the sale key it carries.
 */
package com.squareup.ui.buyer.receipt

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import mortar.MortarScope

/** Starts the receipt step of the sale [uniqueKey]. */
class ReceiptBootstrapScreen(
  private val buyerScope: BuyerScope,
  val billReceiptProps: BillReceiptProps,
  val uniqueKey: String
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): BuyerScope = buyerScope

  override fun doRegister(scope: MortarScope) {
    BuyerFlowWorkflowRunner.get(scope)
      .start(BuyerScopeInput.RunningReceipt(billReceiptProps, uniqueKey))
  }
}
