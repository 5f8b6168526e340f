/*
 * Finishes authentication after a device code sign-in. It logs an Authenticated event and emits a
 * final SessionTokenFetched result tagged DEVICE_CODE, carrying the output's session and unit
 * tokens. It then records the session token in state.
 */
package com.squareup.ui.login

import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent
import com.squareup.ui.login.workflows.CredentialEntryWorkflow
import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint:standard:property-naming")
private class DeviceCodeSuccessUpdate(
  private val authenticator: RealAuthenticator,
  private val output: CredentialEntryWorkflow.Output.Success.DeviceCode
) : (WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>.Updater) {
    // The event is logged before the output is set, once for each device code success.
    authenticator.logger.log(AuthenticatorLoggableEvent.Authenticated)
    updater.setOutput(
      AuthenticatorOutput.FinalResult.SessionTokenFetched(
        sessionToken = output.data.sessionToken,
        authenticationMethod = AuthenticatorOutput.FinalResult.SessionTokenFetched.AuthenticationMethod.DEVICE_CODE,
        unitToken = output.data.unitToken
      )
    )
    // Only the session token is kept in state, while the unit token is passed on through the
    // output alone.
    updater.state = updater.state.withTemporarySessionData(output.data.sessionToken.secretValue)
  }
}
