/*
 * Bootstrap key that starts the debit-card linking workflow with caller-supplied props when its
 * scope registers. The workflow's scope is parented to DepositSettingsScope.
 */
package com.squareup.ui.settings.instantdeposits

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.debitcard.LinkDebitCardProps
import com.squareup.debitcard.LinkDebitCardScope
import com.squareup.debitcard.LinkDebitCardWorkflowRunner
import mortar.MortarScope

class LinkDebitCardBootstrapScreen(
  private val linkDebitCardProps: LinkDebitCardProps
) : BackStackedBootstrapTreeKey() {

  override fun getParentKey(): Any
    = LinkDebitCardScope(
      DepositSettingsScope
    )

  /**
   * Runs when the scope registers, so the workflow starts at that point rather than when the key
   * is built.
   */
  override fun doRegister(scope: MortarScope) {
    LinkDebitCardWorkflowRunner.startNewWorkflow(scope, linkDebitCardProps)
  }
}
