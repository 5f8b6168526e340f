/*
 * A workflow action that applies one user event to the authenticator state and picks the
 * transition by the event's type. Each branch builds the new state from initialState, the state
 * captured when the action was created, not from the updater's current state. Some transitions
 * need the authenticator as receiver, and two of them also need props. Only the go-back branch can
 * emit an output.
 */
package com.squareup.ui.login

import com.squareup.workflow1.WorkflowAction

private class HandleEventAction(
  private val initialState: AuthenticatorState,
  private val event: AuthenticatorEvent,
  private val authenticator: RealAuthenticator,
  private val props: AuthenticatorProps
) : WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>() {
  override fun Updater.apply() {
    // The when is used as an expression with no else branch, so it must cover every event type,
    // and a new event type needs a branch here.
    state = when (event) {
      AuthenticatorEvent.EnrollInGoogleAuth -> initialState.enrollInGoogleAuth()
      is AuthenticatorEvent.EnrollInSms -> initialState.enrollInSms(event.phoneNumber)
      AuthenticatorEvent.PromptToEnrollSms -> initialState.promptToEnrollSms()
      is AuthenticatorEvent.PromptToVerifyGoogleAuthCode -> initialState.promptToVerifyGoogleAuthCode(
          event.allTwoFactorDetails, event.twoFactorDetails, event.login)
      AuthenticatorEvent.ResendSmsCode -> with(authenticator) { initialState.resendSmsCode() }
      is AuthenticatorEvent.SwitchVerificationToOtherMethod -> with(authenticator) {
        initialState.switchVerificationToUseAnotherMethod(props)
      }
      is AuthenticatorEvent.VerifyGoogleAuthCode -> initialState.verifyGoogleAuthCode(
          event.code, event.rememberDevice)
      is AuthenticatorEvent.VerifySmsCode -> initialState.verifySmsCode(
          event.code, event.rememberDevice)
      is AuthenticatorEvent.SelectUnit -> initialState.selectUnit(event.unitToken)
      AuthenticatorEvent.ShowGoogleAuthCodeInsteadOfQr -> initialState.showGoogleAuthCodeInsteadOfQr()
      is AuthenticatorEvent.PromptToVerifySmsCode -> with(authenticator) {
        initialState.promptToVerifySmsCode(event.allTwoFactorDetails, event.twoFactorDetails, event.login)
      }
      is AuthenticatorEvent.GoBack -> initialState.goBackFrom(props).let { (newState, output) ->
        output?.let(this::setOutput)
        newState
      }
    }
  }
}
