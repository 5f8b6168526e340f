package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * The [Workflow] for the account creation flow.
 */
interface AccountCreationWorkflow : Workflow<Unit, AccountCreationWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  /**
   * Each way out ends the flow; the sign-in and back-out cases carry the email entered so far, and
   * the existing-account case also carries the password for signing in.
   */
  sealed class Output {
    /**
     * Successfully created a new account.
     */
    object DidCreateAccount : Output()

    /**
     * User backed out of account creation.
     */
    data class DidBackOutOfAccountCreation(val email: String) : Output()

    /**
     * User hit sign in.
     */
    data class DidChooseSignIn(val email: String) : Output()

    /**
     * User hit sign in, but has an account already (sign them in).
     */
    data class DidChooseSignInToExistingAccount(
      val email: String,
      val password: String
    ) : Output()
  }
}
