/*
 * A workflow action that passes the result of sending a two-factor verification code to the
 * authenticator's callback, which produces the next state.
 */
package com.squareup.ui.login

import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.workflow1.WorkflowAction

private class SendVerificationCodeTwoFactorCallbackAction(
  private val authenticator: RealAuthenticator,
  private val result: AuthenticationCallResult<SendVerificationCodeTwoFactorResponse>
) : WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>() {
  override fun Updater.apply() {
    // The callback works on the updater's state at apply time and uses the authenticator as
    // receiver for its member extension.
    state = with(authenticator) { state.sendVerificationCodeTwoFactorCallback(result) }
  }
}
