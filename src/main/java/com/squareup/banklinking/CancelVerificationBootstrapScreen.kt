/*
 * A back-stacked bootstrap key that starts the cancel-verification workflow for one bank account:
 * it nests itself in a CancelVerificationScope, and when it registers it hands the account token
 * to the runner as props.
 */
package com.squareup.banklinking

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

class CancelVerificationBootstrapScreen(
  private val parentKey: RegisterTreeKey,
  private val bankAccountToken: String
) : BackStackedBootstrapTreeKey() {
  /**
   * Nests this screen under a CancelVerificationScope around the given parent key.
   */
  override fun getParentKey(): Any = CancelVerificationScope(parentKey)
  override fun doRegister(scope: MortarScope) {
    CancelVerificationWorkflowRunner.startNewWorkflow(
        scope,
        CancelVerificationProps(
            bankAccountToken = bankAccountToken
        )
    )
  }
}
