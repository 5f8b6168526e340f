/*
 * Runs a two-factor check for a card: it asks the data store to send a code, lets the user enter
 * it, submits it for verification, and shows an error screen when something fails. The current
 * state decides what render does. The two loading states each run one data-store worker, and its
 * result picks the next state. The other states render screens whose event handlers either change
 * state or emit output. The card token is read from the props on every render. The workflow
 * outputs TwoFactorCompleted after a successful verification, or Back whenever the user leaves.
 */
package com.squareup.balance.core.twofactorauth

import com.squareup.balance.core.common.BalanceConfirmationCodeScreen
import com.squareup.balance.core.impl.R
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthResult.Back
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthResult.TwoFactorCompleted
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthState.EnterConfirmationCode
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthState.ErrorVerifyingConfirmationCode
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthState.ErrorVerifyingConfirmationCode.ExpiredToken
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthState.ErrorVerifyingConfirmationCode.GenericFailure
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthState.ErrorVerifyingConfirmationCode.InvalidToken
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthState.IssuingSquareCardAuthToken
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthState.SubmittingConfirmationCode
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore.VerificationResult.INCORRECT_TOKEN
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore.VerificationResult.SUCCESS
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore.VerificationResult.TOKEN_EXPIRED
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore.VerificationResult.UNKNOWN_FAILURE
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * A state machine whose props are the input, whose output is the result and whose rendering is a
 * legacy Screen. The data store is its only dependency, used for both starting and verifying.
 */
internal class RealBalanceTwoFactorAuthWorkflow @Inject constructor(
  private val twoFactorAuthDataStore: BalanceTwoFactorDataStore
) : StatefulWorkflow<BalanceTwoFactorAuthInput, BalanceTwoFactorAuthState, BalanceTwoFactorAuthResult, Screen<*, *>>(),
  BalanceTwoFactorAuthWorkflow {

  override fun initialState(
    props: BalanceTwoFactorAuthInput,
    snapshot: Snapshot?
  ): BalanceTwoFactorAuthState {
    // A restored snapshot resumes in its saved state, except that a restore during
    // SubmittingConfirmationCode goes back to code entry. With no snapshot, the flow always begins
    // by requesting a new code.
    return snapshot?.let { it.deserialize() }
      ?: BalanceTwoFactorAuthState.IssuingSquareCardAuthToken
  }

  override fun render(
    renderProps: BalanceTwoFactorAuthInput,
    renderState: BalanceTwoFactorAuthState,
    context: RenderContext
  ): Screen<*, *> {
    return when (renderState) {
      is IssuingSquareCardAuthToken -> {
        // Workflow keeps a worker running across renders for as long as each render keeps
        // requesting it. It stops the worker once a render no longer asks for it, for example
        // after the state changes. The card token is passed through even when cardData is null.
        context.runningWorker(
          twoFactorAuthDataStore
            .startTwoFactorAuth(renderProps.cardData?.card_token)
            .asWorker()
        ) {
          action {
            // Any start result other than SUCCESS goes to GenericFailure, whose error screen ends
            // the flow with Back instead of offering a retry.
            state = when (it) {
              BalanceTwoFactorDataStore.StartTwoFactorResult.SUCCESS -> EnterConfirmationCode
              else -> ErrorVerifyingConfirmationCode.GenericFailure
            }
          }
        }
        // Shown for as long as the request runs. Going back from here abandons the request and
        // emits Back.
        loadingScreen(context)
      }

      is EnterConfirmationCode -> confirmationCodeScreen(context, renderProps)

      is SubmittingConfirmationCode -> {
        // Verification uses the code kept in SubmittingConfirmationCode together with the same
        // card token that was used to request the code.
        context.runningWorker(
          twoFactorAuthDataStore
            .verifyTwoFactorAuth(renderProps.cardData?.card_token, renderState.code)
            .asWorker()
        ) {
          action {
            // SUCCESS emits output and leaves the state unchanged. Each failure moves to its
            // matching error state, and errorScreen then picks that state's strings.
            when (it) {
              SUCCESS               -> finishWithSuccess()
              INCORRECT_TOKEN       -> state =
                ErrorVerifyingConfirmationCode.InvalidToken

              TOKEN_EXPIRED         -> state =
                ErrorVerifyingConfirmationCode.ExpiredToken

              UNKNOWN_FAILURE       -> state =
                ErrorVerifyingConfirmationCode.GenericFailure
            }
          }
        }
        // This reuses the same loading screen and its sending-code message while verification is
        // in progress.
        loadingScreen(context)
      }

      is ErrorVerifyingConfirmationCode -> errorScreen(context, renderState)
    }
  }

  /**
   * Whatever is saved here is what initialState later hands to deserialize when it restores.
   */
  override fun snapshotState(state: BalanceTwoFactorAuthState): Snapshot {
    return state.toSnapshot()
  }

  /**
   * This only sets output, so the workflow's current state stays as it was.
   */
  private fun WorkflowAction<*, *, BalanceTwoFactorAuthResult>.Updater.finishWithSuccess() {
    setOutput(TwoFactorCompleted)
  }

  private fun WorkflowAction<*, *, BalanceTwoFactorAuthResult>.Updater.finishAndGoBack() {
    setOutput(Back)
  }

  private fun loadingScreen(context: RenderContext): Screen<*, *> {
    return BizBankProgressScreen(
      BizBankProgressScreen.ScreenData.Loading(
        R.string.square_card_two_factor_auth_sending_code
      ),
      onEvent = context.eventHandler { event: BizBankProgressScreen.Event ->
        when (event) {
          // Any event other than GoBack from the progress screen throws through error().
          BizBankProgressScreen.Event.GoBack -> finishAndGoBack()

          else                               -> error("Unexpected event - $event")
        }
      }
    ).asLegacyScreen()
  }

  private fun errorScreen(
    context: RenderContext,
    state: ErrorVerifyingConfirmationCode
  ): Screen<*, *> {
    // The pair is destructured by state. For example, ExpiredToken gives the expired-token title
    // and message resources.
    val (title, message) =
      when (state) {
        is ExpiredToken   -> R.string.square_card_two_factor_error_expired_token_title to
          R.string.square_card_two_factor_error_expired_token_message

        is InvalidToken   -> R.string.square_card_two_factor_error_invalid_token_title to
          R.string.square_card_two_factor_error_invalid_token_message

        is GenericFailure -> R.string.square_card_two_factor_error_generic_title to
          R.string.square_card_two_factor_error_generic_message
      }
    // The Failed screen shows the chosen title and message, with the shared okay string on its
    // button.
    return BizBankProgressScreen(
      BizBankProgressScreen.ScreenData.Failed(
        ResourceString(title),
        ResourceString(message),
        com.squareup.common.strings.R.string.okay
      ),
      onEvent = context.eventHandler { event: BizBankProgressScreen.Event ->
        when (event) {
          // The primary button and going back are treated the same, so either one leads to a retry
          // or an exit.
          BizBankProgressScreen.Event.PrimaryAction,
          BizBankProgressScreen.Event.GoBack -> {
            // Expired or invalid codes let the user enter a code again; other failures leave the flow.
            when (state) {
              is ExpiredToken,
              is InvalidToken               -> {
                // Going back to code entry lets the user type the code again or request a fresh
                // one.
                this.state = EnterConfirmationCode
              }

              is GenericFailure             -> {
                // A generic failure has no retry path here, so the flow ends with Back.
                finishAndGoBack()
              }
            }
          }

          else                       -> error("Unsupported event :: $event")
        }
      }
    ).asLegacyScreen()
  }

  private fun confirmationCodeScreen(
    context: RenderContext,
    input: BalanceTwoFactorAuthInput
  ): Screen<*, *> {
    return BalanceConfirmationCodeScreen(
      BalanceConfirmationCodeScreen.ScreenData(
        input.toolbarTitle,
        -1,
        R.string.square_card_two_factor_auth_enter_code_message,
        com.squareup.common.strings.R.string.next
      ),
      onEvent = context.eventHandler { event: BalanceConfirmationCodeScreen.Event ->
        when (event) {
          // Leaving from code entry emits Back without changing the state.
          BalanceConfirmationCodeScreen.Event.GoBack               -> finishAndGoBack()
          // Resending moves back to IssuingSquareCardAuthToken, which runs startTwoFactorAuth
          // again on the next render.
          BalanceConfirmationCodeScreen.Event.ResendConfirmationCode ->
            state = IssuingSquareCardAuthToken

          is BalanceConfirmationCodeScreen.Event.CodeConfirmationData -> {
            // The entered code is carried in the state for the verification request.
            state = SubmittingConfirmationCode(event.code)
          }
        }
      }
    ).asLegacyScreen()
  }
}
