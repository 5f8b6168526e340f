/*
 * Back-stack key under the buyer scope whose registration starts the buyer flow's workflow runner
 * on the signature step; it carries no input beyond the fixed RunningSignature.
 */
package com.squareup.ui.buyer.signature

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import mortar.MortarScope

/** Starts the signature step of the buyer flow. */
class SignatureBootstrapScreen(
  private val buyerScope: BuyerScope
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): BuyerScope = buyerScope

  override fun doRegister(scope: MortarScope) {
    BuyerFlowWorkflowRunner.get(scope).start(BuyerScopeInput.RunningSignature)
  }
}
