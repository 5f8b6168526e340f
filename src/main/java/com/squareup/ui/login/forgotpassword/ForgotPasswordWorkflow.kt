/*
 * Drives the forgot-password screen, holding the email field's text, suggestion and validation
 * error as workflow state seeded from the props. Each render logs one screen view. It turns field
 * updates and the back, send-instructions and forgot-email taps into analytics events plus a state
 * change, a props callback or a browser launch. Sending validates the email first and calls the
 * reset callback only when no error results.
 */
package com.squareup.ui.login.forgotpassword

import com.squareup.ui.login.AuthenticatorScreenRendering.ForgotPasswordRendering
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Back
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Other
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreen
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreenElement
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.ForgotPassword
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.ScreenElement.EmailSuggestion
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Tapped
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.common.EmailValidator
import com.squareup.ui.login.common.SuggestibleEmailFieldState
import com.squareup.ui.login.common.SuggestibleEmailFieldState.Update.AcceptedSuggestion
import com.squareup.ui.login.common.SuggestibleEmailFieldState.Update.OnChange
import com.squareup.ui.login.common.validationErrorWith
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.util.BrowserLauncher
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

/** Rebuilds ForgotPasswordScreen for each rendering. */
class ForgotPasswordWorkflow @Inject constructor(
  private val logger: AuthenticatorLogger,
  private val browserLauncher: BrowserLauncher
) :
  StatefulWorkflow<
        ForgotPasswordRendering,
        SuggestibleEmailFieldState,
        Unit,
        ForgotPasswordScreen>() {

  /**
   * A null prefill email starts the field empty; the snapshot argument is not read.
   */
  override fun initialState(
    props: ForgotPasswordRendering,
    snapshot: Snapshot?
  ): SuggestibleEmailFieldState =
    SuggestibleEmailFieldState(
      fieldState = MarketFieldState(text = props.emailForPrefill ?: ""),
      isWorldEnabled = props.isWorldEnabled
    )

  override fun render(
    renderProps: ForgotPasswordRendering,
    renderState: SuggestibleEmailFieldState,
    context: RenderContext
  ): ForgotPasswordScreen {
    // Keyed by this fixed string, the side effect starts when the workflow first renders and is
    // not restarted by later renders, so the view is logged once per appearance.
    context.runningSideEffect("log view ForgotPassword") {
      logger.log(OnViewScreen(ForgotPassword))
    }
    return ForgotPasswordScreen(
      emailState = renderState.toMarketValidatedFieldState { update ->
        context.actionSink.send(
          action {
            if (update is OnChange) {
              // Logs only when a suggestion first appears, going from none to some, so further
              // typing while the same suggestion stays visible logs nothing more.
              if (state.suggestionText == null && update.state.suggestionText != null) {
                logger.log(OnViewScreenElement(EmailSuggestion, ForgotPassword))
              }
            } else if (update is AcceptedSuggestion) {
              logger.log(Tapped(Other("Suggested Email"), ForgotPassword))
            }
            // Every update, whatever its kind, replaces the whole field state.
            state = update.state
          }
        )
      },
      onBackPressed = {
        logger.log(Tapped(Back, ForgotPassword))
        renderProps.onBackPressed(renderState.fieldState.text)
      },
      onSendInstructionsPressed = {
        logger.log(Tapped(Other("Send Instructions"), ForgotPassword))
        context.actionSink.send(validateAndRequestInstructions())
      },
      onForgotEmailPressed = {
        logger.log(Tapped(Other("Forgot Email"), ForgotPassword))
        browserLauncher.launchBrowser(R.string.forgot_email_support_url)
      }
    )
  }

  private fun validateAndRequestInstructions(): WorkflowAction<ForgotPasswordRendering, SuggestibleEmailFieldState, Unit> =
    action {
      // The error is recomputed on each press, so a stale error clears once the email passes
      // validation.
      state = state.copy(
        error = state.fieldState.validationErrorWith(EmailValidator)
      )
      // This reads the state just assigned, so the callback fires only for an email that validated
      // on this press.
      if (state.error == null) {
        props.onResetPassword(state.fieldState.text)
      }
    }

  /**
   * Returning null keeps no snapshot, so a restored workflow starts again from initialState and
   * the props.
   */
  override fun snapshotState(state: SuggestibleEmailFieldState): Snapshot? = null
}
