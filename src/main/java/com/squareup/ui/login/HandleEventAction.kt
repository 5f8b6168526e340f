package com.squareup.ui.login

import com.squareup.workflow1.WorkflowAction

private class HandleEventAction(
  private val initialState: AuthenticatorState,
  private val event: AuthenticatorEvent,
  private val authenticator: RealAuthenticator,
  private val props: AuthenticatorProps
) : WorkflowAction<AuthenticatorProps, AuthenticatorState, AuthenticatorOutput>() {
  override fun Updater.apply() {
    // Every branch reads initialState, captured when this action was built, not the updater's
    // current state, so anything applied in between is overwritten.
    state = when (event) {
      AuthenticatorEvent.EnrollInGoogleAuth -> enrollInGoogleAuth(initialState)
      is AuthenticatorEvent.EnrollInSms -> enrollInSms(initialState, event.phoneNumber)
      AuthenticatorEvent.PromptToEnrollSms -> promptToEnrollSms(initialState)
      is AuthenticatorEvent.PromptToVerifyGoogleAuthCode -> promptToVerifyGoogleAuthCode(
          initialState, event.allTwoFactorDetails, event.twoFactorDetails, event.login)
      // Resending and switching methods go through the authenticator; switching also needs props.
      AuthenticatorEvent.ResendSmsCode -> authenticator.resendSmsCode(initialState)
      is AuthenticatorEvent.SwitchVerificationToOtherMethod -> authenticator.switchVerificationToUseAnotherMethod(
          initialState, props)
      is AuthenticatorEvent.VerifyGoogleAuthCode -> verifyGoogleAuthCode(
          initialState, event.code, event.rememberDevice)
      is AuthenticatorEvent.VerifySmsCode -> verifySmsCode(
          initialState, event.code, event.rememberDevice)
      is AuthenticatorEvent.SelectUnit -> selectUnit(initialState, event.unitToken)
      AuthenticatorEvent.ShowGoogleAuthCodeInsteadOfQr -> showGoogleAuthCodeInsteadOfQr(initialState)
      is AuthenticatorEvent.PromptToVerifySmsCode -> authenticator.promptToVerifySmsCode(
          initialState, event.allTwoFactorDetails, event.twoFactorDetails, event.login)
      is AuthenticatorEvent.GoBack -> goBackFrom(initialState, props).let { (newState, output) ->
        output?.let(this::setOutput)
        // GoBack is the only event that can emit an output; when goBackFrom returns none, only the
        // state changes.
        newState
      }
    }
  }
}
