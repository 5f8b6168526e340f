/*
 * Same shape as the cancel bootstrap key, but registering on its scope starts the cancel stored
 * balance error workflow instead.
 */
package com.squareup.ui.settings.instantdeposits

import com.squareup.balance.asdefault.cancel.CancelStoredBalanceErrorWorkflowRunner
import com.squareup.container.BackStackedBootstrapTreeKey
import mortar.MortarScope

object CancelSquareCardErrorBootstrapScreen : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): Any = CancelSquareCardScope(DepositSettingsScope)

  override fun doRegister(scope: MortarScope) {
    CancelStoredBalanceErrorWorkflowRunner.startNewWorkflow(scope)
  }
}
