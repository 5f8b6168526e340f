package com.squareup.ui.settings.bankaccount

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.settingsv2.SettingsEntryProps
import mortar.MortarScope

/**
 * Data class, so two keys with the same token compare equal.
 */
data class BankAccountSettingsBootstrapScreen(
  val confirmationToken: String? = null
) : BackStackedBootstrapTreeKey() {

  override fun getParentKey() = BankAccountSettingsScope

  override fun doRegister(scope: MortarScope) {
    // Start the bank account settings workflow.
    BankAccountSettingsWorkflowRunner.startNewWorkflow(
        scope,
        SettingsEntryProps.NormalEntryProps
    )
  }
}
