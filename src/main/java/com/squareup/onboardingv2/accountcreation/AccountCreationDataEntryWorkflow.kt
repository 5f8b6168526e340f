package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.core.OnboardingError
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Renders a map keyed by PosLayering, so each screen it produces is placed on its own layer.
 */
interface AccountCreationDataEntryWorkflow :
  Workflow<AccountCreationDataEntryWorkflow.Props, AccountCreationDataEntryWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  /**
   * The onboarding data required for account creation.
   */
  data class Props(
    val initialData: AccountCreationData,
    val error: OnboardingError.ServerError? = null
  )

  sealed class Output {
    /**
     * The user has finished the account creation screens.
     */
    data class DidFinishAccountCreationScreens(val accountCreationData: AccountCreationData) :
      Output()

    /**
     * The user has backed out of account creation.
     */
    data class DidBackOutOfAccountCreation(val email: String) : Output()

    /**
     * The user chose sign-in instead of creating an account; like backing out, this carries only
     * the email.
     */
    data class DidChooseSignIn(val email: String) : Output()
  }
}
