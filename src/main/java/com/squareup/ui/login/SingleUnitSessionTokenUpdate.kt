/*
 * Finishes email/password login for a single unit. It installs a state that was prepared elsewhere
 * and emits the session token together with that unit.
 */
package com.squareup.ui.login

import com.squareup.workflow1.WorkflowAction
import kotlin.jvm.internal.Ref

@Suppress("ktlint:standard:property-naming")
private class SingleUnitSessionTokenUpdate(
  private val unitToken: String,
  private val state: AuthenticatorState,
  private val newState: Ref.ObjectRef<AuthenticatorState>
) : (WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) {
    // newState is a shared reference cell, so the state installed is whatever its element holds
    // when the action runs, not when it was built.
    updater.state = newState.element
    // The token comes from the captured state rather than the newly installed one, and it is
    // tagged EMAIL_PASSWORD with the given unit token.
    updater.setOutput(
      AuthenticatorOutput.FinalResult.SessionTokenFetched(
        sessionToken = state.temporarySessionToken,
        authenticationMethod = AuthenticatorOutput.FinalResult.SessionTokenFetched.AuthenticationMethod.EMAIL_PASSWORD,
        unitToken = unitToken
      )
    )
  }
}
