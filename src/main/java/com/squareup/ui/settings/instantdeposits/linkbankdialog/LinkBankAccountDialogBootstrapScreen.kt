/*
 * Bootstrap key that places the dialog inside a LinkBankAccountDialogScope under
 * DepositSettingsScope and, once registered, starts the dialog workflow in that scope.
 */
package com.squareup.ui.settings.instantdeposits.linkbankdialog

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.settings.instantdeposits.DepositSettingsScope
import mortar.MortarScope

object LinkBankAccountDialogBootstrapScreen :
        BackStackedBootstrapTreeKey() {
    override fun getParentKey(): Any {
        // The parent passed to the new scope is always DepositSettingsScope.
        return LinkBankAccountDialogScope(DepositSettingsScope)
    }

    override fun doRegister(scope: MortarScope) {
        LinkBankAccountDialogWorkflowRunner.startNewWorkflow(scope)
    }
}
