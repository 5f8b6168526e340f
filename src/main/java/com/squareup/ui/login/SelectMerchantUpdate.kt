/*
 * Applies the merchant picked in the merchant selection workflow to the authenticator state.
 */
package com.squareup.ui.login

import com.squareup.ui.login.workflows.MerchantSelectionWorkflow
import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint:standard:property-naming")
private class SelectMerchantUpdate(
  private val output: MerchantSelectionWorkflow.Output.Success
) : (WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) {
    // Only the merchant token from the success output is used, selectMerchant builds the next
    // state, and no output is emitted.
    updater.state = updater.state.selectMerchant(merchantToken = output.merchantToken)
  }
}
