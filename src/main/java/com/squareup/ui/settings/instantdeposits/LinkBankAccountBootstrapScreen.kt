/*
 * Bootstrap key that starts the bank-account linking workflow when its scope registers. It nests
 * that workflow's scope under DepositSettingsScope, so leaving the flow returns to deposit
 * settings.
 */
package com.squareup.ui.settings.instantdeposits

import com.squareup.banklinking.ChangeInstrumentWarningProps
import com.squareup.banklinking.LinkBankAccountProps
import com.squareup.banklinking.LinkBankAccountScope
import com.squareup.banklinking.LinkBankAccountWorkflowRunner
import com.squareup.container.BackStackedBootstrapTreeKey
import mortar.MortarScope

class LinkBankAccountBootstrapScreen(
  private val hasDebitCard: Boolean,
  private val warning: ChangeInstrumentWarningProps?,
) : BackStackedBootstrapTreeKey() {

  /**
   * Wrapping DepositSettingsScope makes the linking scope a child of deposit settings.
   */
  override fun getParentKey(): Any
    = LinkBankAccountScope(
      DepositSettingsScope,
    )

  override fun doRegister(scope: MortarScope) {
    // Only hasDebitCard and the optional warning come from the caller; the other two flags are
    // fixed at true and false.
    LinkBankAccountWorkflowRunner.startNewWorkflow(
      scope,
      LinkBankAccountProps(
        true, hasDebitCard, false,
        warning
      )
    )
  }
}
