/*
 * A bootstrap screen under the buyer scope that starts Cash App payment processing when its Mortar
 * scope registers.
 */
package com.squareup.ui.buyer.cashapp

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.externalpayments.paywithsquarecash.paymentauth.PreparedCashAppPayment
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import mortar.MortarScope

class PayWithCashAppAuthBootstrapScreen(
  private val buyerScope: BuyerScope,
  private val preparedCashAppPayment: PreparedCashAppPayment
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): BuyerScope = buyerScope

  override fun doRegister(scope: MortarScope) {
    // The runner is taken from the registering scope, and the prepared payment is passed to it as
    // the processing input.
    BuyerFlowWorkflowRunner.get(scope)
      .start(BuyerScopeInput.RunningCashAppPaymentProcessing(preparedCashAppPayment))
  }
}
