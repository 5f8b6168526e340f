package com.squareup.ui.login

import com.squareup.account.SecretString

/** What the authenticator workflow hands up to whoever runs it. */
sealed class AuthenticatorOutput {
  /** The sign-in flow is over. */
  sealed class FinalResult : AuthenticatorOutput() {
    /** The user backed out of signing in. */
    object Canceled : FinalResult()

    /** The user asked to make a new account instead. */
    object CreateAccount : FinalResult()

    /**
     * Signed in: [sessionToken] is the session, for the unit [unitToken] when one was chosen.
     */
    data class SessionTokenFetched(
      val sessionToken: SecretString,
      val authenticationMethod: AuthenticationMethod,
      val unitToken: String?
    ) : FinalResult() {
      enum class AuthenticationMethod {
        EMAIL_PASSWORD,
        DEVICE_CODE
      }
    }
  }

  /** The user is tied to a merchant, and signing in paused before a unit was chosen. */
  sealed class MerchantAssociated : AuthenticatorOutput() {
    /**
     * The caller may resume signing in from [newState] (through
     * [IntermediateMerchantAssociationBehavior.Go]) with the temporary session.
     */
    data class BeforeUnitSelection(
      val temporarySessionToken: SecretString,
      val newState: AuthenticatorState
    ) : MerchantAssociated()
  }
}
