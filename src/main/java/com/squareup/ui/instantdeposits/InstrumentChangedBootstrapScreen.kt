/*
 * Back-stacked bootstrap key parented to InstrumentChangedScope, the scope whose builder holds the
 * runner's services.
 */
package com.squareup.ui.instantdeposits

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.instantdeposit.InstrumentChangedProps
import com.squareup.protos.client.bankaccount.BankAccount
import mortar.MortarScope

/**
 * Finds the [InstrumentChangedWorkflowRunner] and configures the workflow with
 * properties from the [BankAccount].
 */
class InstrumentChangedBootstrapScreen(private val bankAccount: BankAccount) :
    BackStackedBootstrapTreeKey() {

  override fun getParentKey(): Any = InstrumentChangedScope

  override fun doRegister(scope: MortarScope) {
    // Only bank_name and account_number_suffix go into the props, and the rest of the BankAccount
    // is not passed on.
    InstrumentChangedWorkflowRunner.startNewWorkflow(
        scope,
        InstrumentChangedProps(
            bankAccount.bank_name,
            bankAccount.account_number_suffix
        )
    )
  }
}
