/*
 * Ends the authenticator by emitting the create-account final result and leaves the state
 * unchanged.
 */
package com.squareup.ui.login

import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint:standard:property-naming")
private object CreateAccountUpdate : (WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) {
    // Only the output is set here, so the caller takes over account creation.
    updater.setOutput(AuthenticatorOutput.FinalResult.CreateAccount)
  }
}
