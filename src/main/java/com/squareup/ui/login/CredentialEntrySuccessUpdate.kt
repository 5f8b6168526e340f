/*
 * Handles a successful email/password credential entry. It first stores the temporary session
 * token and unit list in state, then branches on the two-factor result. Helpers on the
 * authenticator, reached through `with`, build the next state for each branch.
 */
package com.squareup.ui.login

import com.squareup.ui.login.workflows.CredentialEntryWorkflow
import com.squareup.ui.login.workflows.EmailPasswordWorkflow
import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint:standard:property-naming")
private class CredentialEntrySuccessUpdate(
  private val authenticator: RealAuthenticator,
  private val output: CredentialEntryWorkflow.Output.Success.EmailPassword,
) : (WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) {
    // Session data is saved first, so both branches below start from a state that already holds
    // the token and units.
    updater.state = updater.state.withTemporarySessionData(
      temporarySessionToken = output.data.sessionToken.secretValue,
      unitsAndMerchants = output.data.units
    )

    // The when covers both Required and NotRequired, and the Required branch passes its smart-cast
    // value to startTwoFactorFlow.
    when (val twoFactorState = output.data.twoFactorState) {
      is EmailPasswordWorkflow.Output.Success.TwoFactorState.Required -> {
        // Push two factor screen if user enabled two factor.
        updater.state = with(authenticator) { updater.state.startTwoFactorFlow(twoFactorState) }
      }

      EmailPasswordWorkflow.Output.Success.TwoFactorState.NotRequired -> {
        // No second factor needed: continue with the employee login flow.
        with(authenticator) {
          // startEmployeeLoginFlow gets the current props and the same unit list that was stored
          // in state above.
          updater.applyUpdate(
            updater.state.startEmployeeLoginFlow(
              input = updater.props,
              unitList = output.data.units.units
            )
          )
        }
      }
    }
  }
}
