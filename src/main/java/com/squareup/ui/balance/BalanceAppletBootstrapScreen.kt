package com.squareup.ui.balance

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.balance.BalanceAppletProps.None
import mortar.MortarScope

/** Bootstrap screen installed at the root of the Deposit Applet screen back stack. */
internal data class BalanceAppletBootstrapScreen(val props: BalanceAppletProps = None) :
  BackStackedBootstrapTreeKey() {

  override fun getParentKey(): Any = BalanceAppletScope
  override fun doRegister(scope: MortarScope) {
    // Starts a new workflow each time this key registers, seeded with the props it was built with.
    BalanceAppletWorkflowRunner.startNewWorkflow(scope, props)
  }
}
