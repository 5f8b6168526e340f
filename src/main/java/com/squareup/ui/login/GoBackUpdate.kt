/*
 * Replaces the authenticator state with the result of goBackFrom for the current props.
 */
package com.squareup.ui.login

import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint:standard:property-naming")
private object GoBackUpdate : (WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) {
    // goBackFrom returns a pair, and only its first element is kept as the new state.
    updater.state = updater.state.goBackFrom(updater.props).first
  }
}
