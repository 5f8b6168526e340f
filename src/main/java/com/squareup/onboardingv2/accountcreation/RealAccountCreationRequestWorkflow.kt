/*
 * Sends one account-creation request while showing a loading dialog, then reports how it ended as
 * an Output to the parent workflow. render builds AccountCreationProps from the props, runs
 * AccountCreator.create as a worker, and returns a loading card on every render. When the worker
 * emits a result, one action maps it to one of four outputs. The workflow keeps no state, so the
 * request depends only on the props it receives.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.accountcreation.AccountCreationProps
import com.squareup.accountcreation.AccountCreationResult.AccountCreated
import com.squareup.accountcreation.AccountCreationResult.FailureCaptchaRequired
import com.squareup.accountcreation.AccountCreationResult.FailureResponse
import com.squareup.accountcreation.AccountCreator
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.loggedout.LoggedOutScope
import com.squareup.onboardingv2.accountcreation.AccountCreationRequestWorkflow.Output
import com.squareup.onboardingv2.accountcreation.AccountCreationRequestWorkflow.Output.CaptchaRequired
import com.squareup.onboardingv2.accountcreation.AccountCreationRequestWorkflow.Output.CreateAccountError
import com.squareup.onboardingv2.accountcreation.AccountCreationRequestWorkflow.Output.DidCreateAccount
import com.squareup.onboardingv2.accountcreation.AccountCreationRequestWorkflow.Output.RedirectToWebError
import com.squareup.onboardingv2.accountcreation.AccountCreationRequestWorkflow.Props
import com.squareup.onboardingv2.accountcreation.impl.R
import com.squareup.onboardingv2.internal.workflows.LoadingDialogScreen
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

@ContributesBinding(scope = LoggedOutScope::class, boundType = AccountCreationRequestWorkflow::class)
class RealAccountCreationRequestWorkflow
@Inject
constructor(
  private val accountCreator: AccountCreator
) : StatelessWorkflow<Props, Output, Map<PosLayering, Screen<*, *>>>(),
  AccountCreationRequestWorkflow {

  override fun render(
    renderProps: Props,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Under workflow1 rules, an equivalent worker that is already running stays in place on later
    // renders, so the request is not sent again each time render is called.
    context.runningWorker(
      worker = accountCreator.create(createProps = renderProps.toCreateProps()).asWorker()
    ) {
      action {
        // The result inverts existingMerchant: when it is true, newAccount is false, so the parent
        // can tell that the email matched an account that already existed.
        val result = when (it) {
          is AccountCreated -> DidCreateAccount(newAccount = !it.existingMerchant)
          is FailureCaptchaRequired -> CaptchaRequired(apiKey = it.apiKey)
          is FailureResponse -> when {
            // The redirect flag is checked before the failure is mapped, so a response that asks
            // for the web flow never becomes a CreateAccountError.
            it.shouldRedirectToWeb -> RedirectToWebError
            else -> CreateAccountError(it.failure.mapToOnboardingError())
          }
        }
        // The only output is emitted here, after the worker finishes; until then the parent sees
        // just the loading card.
        setOutput(result)
      }
    }
    // This loading card is the whole rendering for the entire time the request runs.
    return LoadingDialogScreen(message = ResourceString(R.string.account_creation_creating_account))
        .asLegacyScreen()
        .toPosLayer(PosLayering.CARD)
  }

  // Throws IllegalStateException if no country code was collected. The country enum's name is sent
  // as the code, and the captcha token, which may be empty, is passed through as it is.
  private fun Props.toCreateProps(): AccountCreationProps {
    // This flow asks for no business name, so none is sent.
    return AccountCreationProps(
        email = accountCreationData.email,
        password = accountCreationData.password,
        name = "",
        country_code = checkNotNull(accountCreationData.countryCode).name,
        captcha_response = captchaToken
    )
  }
}
