/*
 * Stores a failed authentication call result in state through showFailure, so the failure can be
 * shown.
 */
package com.squareup.ui.login

import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint:standard:property-naming")
private class ShowFailureUpdate(
  private val response: AuthenticationCallResult<*>,
) : (WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) {
    // The response is typed with a star projection and cast to Failure here, so a result of any
    // other kind makes the cast throw ClassCastException.
    updater.state = updater.state.showFailure(response as AuthenticationCallResult.Failure)
  }
}
