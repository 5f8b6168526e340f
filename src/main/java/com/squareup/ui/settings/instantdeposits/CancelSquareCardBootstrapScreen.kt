/*
 * Bootstrap key placed under a new CancelSquareCardScope in the deposit settings scope;
 * registering it starts a fresh cancel stored balance workflow.
 */
package com.squareup.ui.settings.instantdeposits

import com.squareup.balance.asdefault.cancel.CancelStoredBalanceWorkflowRunner
import com.squareup.container.BackStackedBootstrapTreeKey
import mortar.MortarScope

object CancelSquareCardBootstrapScreen : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): Any = CancelSquareCardScope(DepositSettingsScope)

  override fun doRegister(scope: MortarScope) {
    CancelStoredBalanceWorkflowRunner.startNewWorkflow(scope)
  }
}
