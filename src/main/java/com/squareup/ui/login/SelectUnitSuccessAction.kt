/*
 * A workflow action for a successful unit selection. It stores the returned session token in the
 * state and emits that token as the final result.
 */
package com.squareup.ui.login

import com.squareup.account.SecretString
import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.workflow1.WorkflowAction

private class SelectUnitSuccessAction(
  private val response: AuthenticationCallResult.Success<SelectUnitResponse>,
  private val request: SelectUnitRequest
) : WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>() {

  override fun Updater.apply() {
    state = state.withTemporarySessionData(response.response.session_token)
    // The token is wrapped in SecretString and tagged as email-password authentication. The unit
    // token comes from the request, not from the response.
    setOutput(AuthenticatorOutput.FinalResult.SessionTokenFetched(
        SecretString(response.response.session_token),
        AuthenticatorOutput.FinalResult.SessionTokenFetched.AuthenticationMethod.EMAIL_PASSWORD,
        request.unit_token
    ))
  }
}
