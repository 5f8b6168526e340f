/*
 * Declares a workflow that takes account creation data plus an optional captcha token and renders
 * screens keyed by PosLayering. It finishes by reporting a created account, which notes whether
 * the account is new, or an OnboardingError, a captcha demand with a nullable API key, or a
 * redirect-to-web error.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.core.OnboardingError
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface AccountCreationRequestWorkflow : Workflow<
  AccountCreationRequestWorkflow.Props,
  AccountCreationRequestWorkflow.Output,
  Map<PosLayering, Screen<*, *>>> {

  sealed class Output {
    data class DidCreateAccount(val newAccount: Boolean) : Output()
    data class CreateAccountError(val error: OnboardingError) : Output()
    data class CaptchaRequired(val apiKey: String?) : Output()
    object RedirectToWebError : Output()
  }

  data class Props(
    val accountCreationData: AccountCreationData,
    val captchaToken: String?
  )
}
