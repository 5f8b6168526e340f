/*
 * Ends the authenticator by emitting the canceled final result and leaves the state unchanged.
 */
package com.squareup.ui.login

import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint:standard:property-naming")
private object CanceledUpdate : (WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) {
    // Only the output is set here, so the caller decides what follows cancellation.
    updater.setOutput(AuthenticatorOutput.FinalResult.Canceled)
  }
}
