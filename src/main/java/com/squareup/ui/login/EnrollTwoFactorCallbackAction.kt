/*
 * A workflow action that turns the result of a two-factor enrollment call into the next
 * authenticator state.
 */
package com.squareup.ui.login

import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.workflow1.WorkflowAction

private class EnrollTwoFactorCallbackAction(
  private val authenticator: RealAuthenticator,
  private val result: AuthenticationCallResult<EnrollTwoFactorResponse>,
) : WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>() {
  override fun Updater.apply() {
    // The authenticator is brought in as receiver for its enrollTwoFactorCallback extension, and
    // the callback runs on the current state when the action is applied.
    state = with(authenticator) { state.enrollTwoFactorCallback(result) }
  }
}
