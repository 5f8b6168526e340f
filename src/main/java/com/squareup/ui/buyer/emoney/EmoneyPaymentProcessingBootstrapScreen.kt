/*
 * A bootstrap key under the given buyer scope. When it is registered, it hands the e-money
 * processing input to the buyer flow's workflow runner.
 */
package com.squareup.ui.buyer.emoney

import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingInput
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import mortar.MortarScope

/** Starts an e-money payment in the buyer flow. */
class EmoneyPaymentProcessingBootstrapScreen(
  private val buyerScope: BuyerScope,
  private val input: EmoneyPaymentProcessingInput
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): BuyerScope = buyerScope

  override fun doRegister(scope: MortarScope) {
    // The runner is looked up from the Mortar scope being registered, which sits under buyerScope.
    BuyerFlowWorkflowRunner.get(scope).start(BuyerScopeInput.RunningEmoneyPaymentProcessing(input))
  }
}
