/*
 * Bootstrap key that places bank account settings under BankAccountSettingsScope and starts its
 * workflow on registration. A non-null token yields external deep-link props carrying it; a null
 * token yields normal entry props.
 */
package com.squareup.ui.settings.bankaccount

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsEntryProps.DeepLinkEntryProps.ExternalDeepLinkEntryProps
import mortar.MortarScope

data class BankAccountSettingsBootstrapScreen(
  val confirmationToken: String? = null
) : BackStackedBootstrapTreeKey() {

  override fun getParentKey() = BankAccountSettingsScope

  override fun doRegister(scope: MortarScope) {
    // Start the bank account settings workflow, confirming the account when a link gave a token.
    BankAccountSettingsWorkflowRunner.startNewWorkflow(
        scope,
        confirmationToken?.let { ExternalDeepLinkEntryProps(mapOf("confirmation-token" to it)) }
            ?: SettingsEntryProps.NormalEntryProps
    )
  }
}
