/*
 * Bootstrap key that starts the card-change verification workflow with caller-supplied props. The
 * workflow's scope is nested under DepositSettingsScope, so it returns there when it ends.
 */
package com.squareup.ui.settings.instantdeposits

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.debitcard.VerifyCardChangeProps
import com.squareup.debitcard.VerifyCardChangeScope
import com.squareup.debitcard.VerifyCardChangeWorkflowRunner
import mortar.MortarScope

class VerifyCardChangeBootstrapScreen(
  private val props: VerifyCardChangeProps
) : BackStackedBootstrapTreeKey() {

  override fun getParentKey(): Any
    = VerifyCardChangeScope(
      DepositSettingsScope
    )

  override fun doRegister(scope: MortarScope) {
    // Runs on scope registration, so the workflow starts only when this key enters the container.
    VerifyCardChangeWorkflowRunner.startNewWorkflow(scope, props)
  }
}
