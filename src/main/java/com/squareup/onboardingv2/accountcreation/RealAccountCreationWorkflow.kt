/*
 * Runs account creation as a state machine over AccountCreationState. The data entry child is
 * always rendered as the base, and depending on the state a request child, a sign-in child, an
 * error screen, a dialog or a captcha worker is added on top. Outputs from the children become
 * state changes through the handle methods. Final outcomes go up as AccountCreationWorkflow.Output
 * for the runner. Most failures keep the entered data and set previousState to EnterInformation,
 * so backing out of an error returns the user to the form.
 */
package com.squareup.onboardingv2.accountcreation

import android.os.Parcel
import com.squareup.CountryCode
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.captcha.CaptchaResult
import com.squareup.captcha.CaptchaVerifier
import com.squareup.captcha.RecaptchaEnterprise
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.loggedout.LoggedOutScope
import com.squareup.onboardingv2.accountcreation.impl.R
import com.squareup.onboardingv2.core.OnboardingError
import com.squareup.onboardingv2.internal.workflows.ConfirmationDialogScreen
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.BrowserLauncher
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

private const val RECAPTCHA_ACTION = "ACCOUNT_CREATION"
private const val WEB_ACTIVATION_URL = "https://onboarding.example/signup"

@ContributesBinding(boundType = AccountCreationWorkflow::class, scope = LoggedOutScope::class)
class RealAccountCreationWorkflow @Inject constructor(
  private val accountCreationDataEntryWorkflow: AccountCreationDataEntryWorkflow,
  private val accountCreationRequestWorkflow: AccountCreationRequestWorkflow,
  private val accountCreationSignInWorkflow: AccountCreationSignInWorkflow,
  private val browserLauncher: BrowserLauncher,
  @RecaptchaEnterprise private val enterpriseCaptchaVerifier: CaptchaVerifier
) : StatefulWorkflow<Unit, AccountCreationState, AccountCreationWorkflow.Output,
  Map<PosLayering, Screen<*, *>>>(),
  AccountCreationWorkflow {

  /**
   * A non-null snapshot with at least one byte is unmarshalled from a Parcel; a null or
   * zero-length snapshot starts at EnterInformation with empty data.
   */
  override fun initialState(props: Unit, snapshot: Snapshot?): AccountCreationState =
    snapshot?.bytes?.takeIf { it.size > 0 }?.let {
      val parcel = Parcel.obtain()
      val bytes = it.toByteArray()
      parcel.unmarshall(bytes, 0, bytes.size)
      // Parcel.unmarshall leaves the read position at the end of the data, so it is reset to 0;
      // without this, the read would start past the stored state.
      parcel.setDataPosition(0)
      // The parcel is recycled only after the state has been read out of it, which returns it to
      // the Parcel pool.
      parcel.readParcelable<AccountCreationState>(Snapshot::class.java.classLoader)!!
        .also { parcel.recycle() }
    } ?: AccountCreationState.EnterInformation(AccountCreationData.EMPTY)

  /**
   * This is the counterpart of initialState: these snapshot bytes are what initialState reads back
   * as a Parcelable.
   */
  override fun snapshotState(state: AccountCreationState): Snapshot = state.toSnapshot()

  override fun render(
    renderProps: Unit,
    renderState: AccountCreationState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Every branch renders the data entry child first, so the form stays underneath any overlay;
    // with Map plus, an entry on the right replaces an entry with the same key on the left.
    return when (renderState) {
      is AccountCreationState.EnterInformation -> {
        dataEntryWorkflow(renderState, context, null)
      }
      is AccountCreationState.CreatingAccount -> {
        dataEntryWorkflow(renderState, context, null) +
          createAccountRequestWorkflow(renderState, context)
      }
      is AccountCreationState.ExistingAccountPrompt -> {
        dataEntryWorkflow(renderState, context, null) + existingAccountAlertDialog(context)
      }
      is AccountCreationState.SigningIn -> {
        dataEntryWorkflow(renderState, context, null) +
          signInWorkflow(renderState, context)
      }
      is AccountCreationState.AccountCreationError -> {
        dataEntryWorkflow(renderState, context, null) +
          errorScreen(renderState, context)
      }
      is AccountCreationState.AccountCreationErrorPushToWebDialog -> {
        dataEntryWorkflow(renderState, context, null) +
          errorPushToWebDialog(renderState, context)
      }
      is AccountCreationState.EnterInformationErrored -> {
        // A server error is passed into the form's props so it shows inline, not as an overlay;
        // every other branch passes null.
        dataEntryWorkflow(renderState, context, renderState.error)
      }
      is AccountCreationState.AccountCreationCaptcha -> {
        // The API key comes from the captcha state, and await suspends the worker until the Rx
        // verification result arrives.
        val worker: Worker<CaptchaResult> = Worker.from {
          enterpriseCaptchaVerifier.verifyCaptcha(
            renderState.apiKey,
            "ACCOUNT_CREATION"
          ).await()
        }
        // Success moves to CreatingAccount with the token, so the request child runs again with
        // it. Error and NetworkError both open the push-to-web dialog, whose cancel returns to
        // EnterInformation with the same data.
        context.runningWorker(worker) { captchaResult: CaptchaResult ->
          when (captchaResult) {
            is CaptchaResult.Success ->
              action {
                state = AccountCreationState.CreatingAccount(
                  state.accountCreationData,
                  captchaResult.token
                )
              }
            CaptchaResult.Error, CaptchaResult.NetworkError -> {
              action {
                state = AccountCreationState.AccountCreationErrorPushToWebDialog(
                  state.accountCreationData,
                  previousState = AccountCreationState.EnterInformation(
                    state.accountCreationData
                  )
                )
              }
            }
          }
        }
        // While verification runs, only the form is rendered; no loading overlay is added.
        dataEntryWorkflow(renderState, context, null)
      }
    }
  }

  private fun dataEntryWorkflow(
    renderState: AccountCreationState,
    context: RenderContext,
    error: OnboardingError.ServerError?
  ) = context.renderChild(
    accountCreationDataEntryWorkflow,
    props = AccountCreationDataEntryWorkflow.Props(
      initialData = renderState.accountCreationData,
      error = error
    )
  ) { dataEntryOutput ->
    handleDataEntryWorkflowOutput(dataEntryOutput)
  }

  /**
   * captchaToken is only set when the state was reached through a successful captcha check.
   */
  private fun createAccountRequestWorkflow(
    renderState: AccountCreationState.CreatingAccount,
    context: RenderContext
  ) = context.renderChild(
    accountCreationRequestWorkflow,
    props = AccountCreationRequestWorkflow.Props(
      accountCreationData = renderState.accountCreationData,
      captchaToken = renderState.captchaToken
    )
  ) { output ->
    handleRequestWorkflowOutput(output)
  }

  /**
   * Shown when the request reports that the account is not new. "Create new" resets to
   * EnterInformation with EMPTY data, discarding what was typed. "Sign in" ends the workflow with
   * the typed email and password, which the runner passes to the login flow.
   */
  private fun existingAccountAlertDialog(context: RenderContext) =
    ConfirmationDialogScreen(
      title = ResourceString(R.string.account_creation_existing_account_title),
      message = ResourceString(R.string.account_creation_existing_account_message),
      secondaryButtonLabel = ResourceString(R.string.account_creation_create_new),
      primaryButtonLabel = ResourceString(R.string.account_creation_sign_in),
      onSecondaryClick = {
        context.actionSink.send(
          action {
            state = AccountCreationState.EnterInformation(
              accountCreationData = AccountCreationData.EMPTY
            )
          }
        )
      },
      onPrimaryClick = {
        context.actionSink.send(
          action {
            setOutput(
              AccountCreationWorkflow.Output.DidChooseSignInToExistingAccount(
                email = state.accountCreationData.email,
                password = state.accountCreationData.password
              )
            )
          }
        )
      }
    )
      .asLegacyScreen()
      .toPosLayer(PosLayering.CARD)

  /**
   * The only transition into SigningIn in this workflow sets isExistingMerchant to false.
   */
  private fun signInWorkflow(
    renderState: AccountCreationState.SigningIn,
    context: RenderContext
  ) = context.renderChild(
    accountCreationSignInWorkflow,
    props = AccountCreationSignInWorkflow.Props(
      accountCreationData = renderState.accountCreationData,
      existingMerchant = renderState.isExistingMerchant
    )
  ) { output ->
    handleSignInWorkflowOutput(output)
  }

  /**
   * Try again and back behave the same: both restore previousState, which every construction here
   * sets to EnterInformation with the current data. The screen replaces the BODY layer.
   */
  private fun errorScreen(
    renderState: AccountCreationState.AccountCreationError,
    context: RenderContext
  ) = AccountCreationErrorScreen(
    onClickTryAgain = {
      context.actionSink.send(
        action {
          state = renderState.previousState
        }
      )
    },
    onBack = {
      context.actionSink.send(
        action {
          state = renderState.previousState
        }
      )
    },
    error = renderState.error
  )
    .asLegacyScreen()
    .toPosLayer(PosLayering.BODY)

  /**
   * Cancel restores previousState. The primary button opens the web signup page in a browser and
   * then ends the workflow with DidChooseSignIn, so the runner starts login with the same email.
   */
  private fun errorPushToWebDialog(
    renderState: AccountCreationState.AccountCreationErrorPushToWebDialog,
    context: RenderContext
  ) = ConfirmationDialogScreen(
    title = ResourceString(R.string.account_creation_error_pushtoweb_title),
    message = ResourceString(R.string.account_creation_error_pushtoweb_message),
    secondaryButtonLabel = ResourceString(R.string.account_creation_confirm_button_cancel),
    primaryButtonLabel = ResourceString(R.string.account_creation_error_pushtoweb_button),
    onSecondaryClick = {
      context.actionSink.send(
        action {
          state = renderState.previousState
        }
      )
    },
    onPrimaryClick = {
      browserLauncher.launchBrowser(
        getWebActivationUrl(
          renderState.accountCreationData.countryCode!!,
          renderState.accountCreationData.email
        )
      )
      context.actionSink.send(
        action {
          setOutput(
            AccountCreationWorkflow.Output.DidChooseSignIn(
              email = state.accountCreationData.email
            )
          )
        }
      )
    }
  )
    .asLegacyScreen()
    .toPosLayer(PosLayering.CARD)

  private fun getWebActivationUrl(
      countryCode: CountryCode,
      email: String
  ) =
    "https://squareup.com/signup/${countryCode.name}?email=${URLEncoder.encode(email, "UTF-8")}"

  /**
   * Sign-in and back-out only emit output and leave the state as it is. Finishing the screens
   * moves to CreatingAccount with the child's data and no captcha token argument.
   */
  private fun handleDataEntryWorkflowOutput(
    dataEntryOutput: AccountCreationDataEntryWorkflow.Output
  ): WorkflowAction<Unit, AccountCreationState, AccountCreationWorkflow.Output> {
    return action {
      when (dataEntryOutput) {
        is AccountCreationDataEntryWorkflow.Output.DidChooseSignIn -> {
          setOutput(AccountCreationWorkflow.Output.DidChooseSignIn(dataEntryOutput.email))
        }
        is AccountCreationDataEntryWorkflow.Output.DidFinishAccountCreationScreens -> {
          state = AccountCreationState.CreatingAccount(
            accountCreationData = dataEntryOutput.accountCreationData
          )
        }
        is AccountCreationDataEntryWorkflow.Output.DidBackOutOfAccountCreation -> setOutput(
          AccountCreationWorkflow.Output.DidBackOutOfAccountCreation(
            email = dataEntryOutput.email
          )
        )
      }
    }
  }

  private fun handleRequestWorkflowOutput(
    requestOutput: AccountCreationRequestWorkflow.Output
  ): WorkflowAction<Unit, AccountCreationState, AccountCreationWorkflow.Output> {
    return action {
      // The when is an expression whose result becomes the next state, and every branch carries
      // the current accountCreationData forward.
      state = when (requestOutput) {
        is AccountCreationRequestWorkflow.Output.DidCreateAccount -> {
          // When newAccount is false, the flow goes to the prompt offering to sign in to the
          // existing account instead of signing in directly.
          if (requestOutput.newAccount) {
            AccountCreationState.SigningIn(
              accountCreationData = state.accountCreationData,
              isExistingMerchant = false
            )
          } else {
            AccountCreationState.ExistingAccountPrompt(
              accountCreationData = state.accountCreationData
            )
          }
        }
        is AccountCreationRequestWorkflow.Output.RedirectToWebError -> {
          AccountCreationState.AccountCreationErrorPushToWebDialog(
            accountCreationData = state.accountCreationData,
            previousState = AccountCreationState.EnterInformation(
              accountCreationData = state.accountCreationData
            )
          )
        }
        is AccountCreationRequestWorkflow.Output.CreateAccountError -> {
          val error = requestOutput.error
          // A ServerError goes back to the form to be shown inline; any other error type gets the
          // full error screen.
          if (error is OnboardingError.ServerError) {
            AccountCreationState.EnterInformationErrored(
              accountCreationData = state.accountCreationData,
              error = error
            )
          } else {
            AccountCreationState.AccountCreationError(
              accountCreationData = state.accountCreationData,
              previousState = AccountCreationState.EnterInformation(
                accountCreationData = state.accountCreationData
              ),
              error = requestOutput.error
            )
          }
        }
        is AccountCreationRequestWorkflow.Output.CaptchaRequired -> {
          // A null, empty or whitespace-only key such as "  " falls through to the push-to-web
          // dialog; any non-blank key starts the captcha check.
          requestOutput.apiKey.takeIf { !it.isNullOrBlank() }?.let {
            AccountCreationState.AccountCreationCaptcha(
              accountCreationData = state.accountCreationData,
              previousState = AccountCreationState.EnterInformation(
                accountCreationData = state.accountCreationData
              ),
              apiKey = it
            )
          } ?: AccountCreationState.AccountCreationErrorPushToWebDialog(
            accountCreationData = state.accountCreationData,
            previousState = AccountCreationState.EnterInformation(
              accountCreationData = state.accountCreationData
            )
          )
        }
      }
    }
  }

  private fun handleSignInWorkflowOutput(
    signInOutput: AccountCreationSignInWorkflow.Output
  ): WorkflowAction<Unit, AccountCreationState, AccountCreationWorkflow.Output> {
    return action {
      when (signInOutput) {
        AccountCreationSignInWorkflow.Output.DidSignIn -> {
          // A successful sign-in is reported upward as DidCreateAccount, which the runner maps to
          // activation.
          setOutput(AccountCreationWorkflow.Output.DidCreateAccount)
        }
        is AccountCreationSignInWorkflow.Output.SignInError -> {
          // Sign-in failures use the same full error screen as request errors, and backing out
          // returns to the form with the data kept.
          state = AccountCreationState.AccountCreationError(
            accountCreationData = state.accountCreationData,
            previousState = AccountCreationState.EnterInformation(
              accountCreationData = state.accountCreationData
            ),
            error = signInOutput.error
          )
        }
      }
    }
  }
}
