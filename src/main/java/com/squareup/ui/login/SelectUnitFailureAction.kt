/*
 * A workflow action that replaces the current state with one showing the failed call result. It
 * emits no output.
 */
package com.squareup.ui.login

import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.workflow1.WorkflowAction

private class SelectUnitFailureAction(
  private val response: AuthenticationCallResult.Failure
) : WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>() {
  override fun Updater.apply() {
    state = state.showFailure(response)
  }
}
