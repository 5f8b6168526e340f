/*
 * Container key placed under RedeemRewardWorkflowScope that starts the redeem-reward runner with
 * its props once it is registered in a Mortar scope.
 */
package com.squareup.redeemrewards

import com.squareup.container.BackStackedBootstrapTreeKey
import mortar.MortarScope

class RedeemRewardBootstrapScreen(
  private val input: RedeemRewardProps
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): Any = RedeemRewardWorkflowScope

  override fun doRegister(scope: MortarScope) {
    // The runner is looked up from the scope being registered, so that scope must provide one.
    RedeemRewardWorkflowRunner.get(scope).start(input)
  }
}
