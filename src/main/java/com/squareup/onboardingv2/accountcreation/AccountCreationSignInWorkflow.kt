/*
 * Declares a sign-in workflow that takes account creation data and an existingMerchant flag and
 * renders screens keyed by PosLayering. Its output is either DidSignIn or SignInError carrying an
 * OnboardingError.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.core.OnboardingError
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface AccountCreationSignInWorkflow : Workflow<
  AccountCreationSignInWorkflow.Props,
  AccountCreationSignInWorkflow.Output,
  Map<PosLayering, Screen<*, *>>> {

  sealed class Output {
    object DidSignIn : Output()
    data class SignInError(val error: OnboardingError) : Output()
  }

  data class Props(
    val accountCreationData: AccountCreationData,
    val existingMerchant: Boolean
  )
}
