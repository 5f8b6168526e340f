/*
 * Finishes onboarding by signing in with the email and password that were just used to create the
 * account, while showing the same loading card. render runs AccountCreator.postCreateLogin as a
 * worker and passes along whether the account already existed. One action turns the login result
 * into either DidSignIn or a SignInError for the parent. The workflow holds no state of its own.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.accountcreation.AccountCreationLoginResult.AccountCreatedAndSignedIn
import com.squareup.accountcreation.AccountCreationLoginResult.FailureMessage
import com.squareup.accountcreation.AccountCreationLoginResult.FailureResponse
import com.squareup.accountcreation.AccountCreationLoginResult.SignedIntoExistingAccount
import com.squareup.accountcreation.AccountCreator
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.loggedout.LoggedOutScope
import com.squareup.onboardingv2.accountcreation.AccountCreationSignInWorkflow.Output
import com.squareup.onboardingv2.accountcreation.AccountCreationSignInWorkflow.Output.DidSignIn
import com.squareup.onboardingv2.accountcreation.AccountCreationSignInWorkflow.Output.SignInError
import com.squareup.onboardingv2.accountcreation.AccountCreationSignInWorkflow.Props
import com.squareup.onboardingv2.accountcreation.impl.R
import com.squareup.onboardingv2.core.OnboardingError
import com.squareup.onboardingv2.internal.workflows.LoadingDialogScreen
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

@ContributesBinding(scope = LoggedOutScope::class, boundType = AccountCreationSignInWorkflow::class)
class RealAccountCreationSignInWorkflow
@Inject
constructor(
  private val accountCreator: AccountCreator
) : StatelessWorkflow<Props, Output, Map<PosLayering, Screen<*, *>>>(),
  AccountCreationSignInWorkflow {
  override fun render(
    props: Props,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // existingMerchant is taken from the props, so the parent has to carry it forward from the
    // account-creation step.
    context.runningWorker(
      worker = accountCreator.postCreateLogin(
          email = props.accountCreationData.email,
          password = props.accountCreationData.password,
          existingMerchant = props.existingMerchant
      ).asWorker()
    ) {
      action {
        // Both success cases, a new account signed in or a sign-in to an existing account, give
        // the same DidSignIn. Only failures carry any detail.
        val result = when (it) {
          is AccountCreatedAndSignedIn,
          is SignedIntoExistingAccount -> DidSignIn

          is FailureResponse -> SignInError(it.failure.mapToOnboardingError())

          is FailureMessage -> SignInError(OnboardingError.CustomError(it.title, it.message))
        }
        setOutput(result)
      }
    }
    // The same creating-account message is shown during sign-in as during creation, so the two
    // steps look like one continuous wait to the user.
    return LoadingDialogScreen(message = ResourceString(R.string.account_creation_creating_account))
        .asLegacyScreen()
        .toPosLayer(PosLayering.CARD)
  }
}
