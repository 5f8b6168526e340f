/*
 * Drives the email-and-password sign-in screen. State holds the email field (text, suggestion,
 * error), a password error and a flag for when both fields failed. The password text is never kept
 * in state: each edit goes out through props.onPasswordUpdated, and the field is rebuilt from
 * props.prefilledPassword on every render. Field callbacks send actions that replace state.
 * Sign-in runs validation inside an action and calls props.onSignInPressed only when both fields
 * pass.
 */
package com.squareup.ui.login.emailpassword

import com.squareup.account.toSecretString
import com.squareup.ui.login.AuthenticatorScreenRendering.EmailPasswordRendering
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Other
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.SignIn
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreen
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreenElement
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.EmailPasswordLogin
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.ScreenElement.EmailSuggestion
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Tapped
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.common.EmailValidator
import com.squareup.ui.login.common.PasswordValidator
import com.squareup.ui.login.common.SuggestibleEmailFieldState
import com.squareup.ui.login.common.SuggestibleEmailFieldState.Update
import com.squareup.ui.login.common.validationErrorWith
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

class EmailPasswordWorkflow @Inject constructor(
  private val logger: AuthenticatorLogger
) : StatefulWorkflow<EmailPasswordRendering, EmailPasswordWorkflow.State, Unit, EmailPasswordScreen>() {

  companion object {
    val EmailAndPasswordError =
      ResourceString(R.string.login_validation_email_or_password_invalid)
  }

  /**
   * passwordError null means no error is shown. allFieldsHaveErrors is set only by
   * validateAndLogin and becomes true only when both fields failed on that attempt.
   */
  data class State(
    val emailState: SuggestibleEmailFieldState,
    val passwordError: TextModel<String>? = null,
    val allFieldsHaveErrors: Boolean = false
  )

  /**
   * The email comes from props, and a null prefilledEmail becomes an empty field. The snapshot is
   * ignored, which matches snapshotState always returning null.
   */
  override fun initialState(
    props: EmailPasswordRendering,
    snapshot: Snapshot?
  ) = State(
      emailState = SuggestibleEmailFieldState(
        fieldState = MarketFieldState(text = props.prefilledEmail.orEmpty()),
        isWorldEnabled = props.isWorldEnabled
      )
    )

  override fun render(
    renderProps: EmailPasswordRendering,
    renderState: State,
    context: RenderContext
  ): EmailPasswordScreen {

    // The side effect is only used to log this screen view - it has no
    // impact on rendering
    context.runningSideEffect("log view EmailPasswordScreen") {
      logger.log(OnViewScreen(EmailPasswordLogin))
    }

    val emailFieldState =
      renderState
        .emailState
        .toMarketValidatedFieldState(
          stateUpdated = { update ->
            context.actionSink.send(
              action {
                if (update is Update.OnChange) {
                  // Logs only when the suggestion goes from absent to present. Further edits while
                  // a suggestion stays visible do not log it again.
                  if (state.emailState.suggestionText == null && update.state.suggestionText != null) {
                    logger.log(OnViewScreenElement(EmailSuggestion, EmailPasswordLogin))
                  }
                } else if (update is Update.AcceptedSuggestion) {
                  logger.log(Tapped(Button.Other("Suggested Email"), EmailPasswordLogin))
                }
                // Runs for every update kind, not only the two logged above, so the email field
                // always reflects the latest update.
                state = state.copy(emailState = update.state)
              }
            )
          }
        )

    /**
     * The text and cursor are read from props each render. The cursor goes to the end: an
     * 8-character password gives selectionStart 8.
     */
    val passwordFieldState =
      MarketValidatedFieldState(
        MarketFieldState(
          text = renderProps.prefilledPassword.secretValue,
          selectionStart = renderProps.prefilledPassword.secretValue.length
        ),
        null,
        null,
        renderState.passwordError,
        context.eventHandler<MarketFieldState> {
          // Any edit clears the password error right away. The new text only reaches the field
          // again when the parent passes it back in prefilledPassword.
          state = state.copy(passwordError = null)
          props.onPasswordUpdated(it.text.toSecretString())
        }
      )

    val allFieldsHaveErrors = renderState.allFieldsHaveErrors

    /**
     * Logging happens when the handler runs. Validation happens inside the action, so it sees the
     * current state and props rather than the values captured at render.
     */
    val onSubmit = context.eventHandler {
      logger.log(Tapped(SignIn, EmailPasswordLogin))
      validateAndLogin()
    }

    return EmailPasswordScreen(
      supportsDeviceCode = renderProps.supportsDeviceCode,
      emailState = emailFieldState,
      passwordState = passwordFieldState,
      allFieldsHaveErrors = allFieldsHaveErrors,
      onBackPressed = {
        logger.log(Tapped(Button.Back, EmailPasswordLogin))
        renderProps.onBackPressed()
      },
      onSignInPressed = onSubmit,
      onSwitchToDeviceCodePressed = {
        logger.log(Tapped(Other("Use a Device Code"), EmailPasswordLogin))
        renderProps.onUseDeviceCodePressed()
      },
      onForgotPasswordPressed = {
        logger.log(Tapped(Other("Forgot Password"), EmailPasswordLogin))
        renderProps.onForgotPasswordPressed(renderState.emailState.fieldState.text)
      },
      onCreateAccount = {
        logger.log(Tapped(Other("Create Account"), EmailPasswordLogin))
        renderProps.onSignUpPressed()
      }
    )
  }

  override fun snapshotState(state: State): Snapshot? = null

  /**
   * Handles a click on the sign-in button: validates the entered email and
   * password, stores any validation errors in the state, and signs in when
   * both are valid.
   */
  private fun WorkflowAction<EmailPasswordRendering, State, Unit>.Updater.validateAndLogin() {
    val emailError = state.emailState.fieldState.validationErrorWith(EmailValidator)
    val passwordError = props.prefilledPassword.secretValue.validationErrorWith(PasswordValidator)
    // True only when both fields are invalid. Example: an invalid email with a valid password
    // gives false, so only the email field shows its own error and sign-in is skipped.
    val hasErrors = emailError != null && passwordError != null

    // The email error is always overwritten, so a null result clears an error left by an earlier
    // attempt.
    state = state.copy(
        emailState = state.emailState.copy(error = emailError),
        // When both fields are invalid, the password field shows the combined error.
        passwordError = if (hasErrors) EmailAndPasswordError else passwordError,
        allFieldsHaveErrors = hasErrors
    )

    // Both checks must pass. The password sent is the one from props, the same value that was
    // validated.
    if (emailError == null && passwordError == null) {
      props.onSignInPressed(state.emailState.fieldState.text, props.prefilledPassword)
    }
  }
}
