/*
 * Runs the forgot-password flow as a small state machine: the form is always rendered, and the
 * state adds nothing, a sending spinner or an error dialog on top of it. A valid email moves to
 * RequestingPasswordReset, and rendering that state starts the reset worker. On success the worker
 * toasts any server message and emits Dismiss; on failure it stores a retryable Failed state. An
 * invalid email gives a non-retryable Failed state, and closing the error dialog returns to Idle.
 */
package com.squareup.ui.login.workflows

import android.widget.Toast
import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.CustomWarningText
import com.squareup.authenticator.services.PasswordService.ForgotPasswordResponse
import com.squareup.common.authenticator.impl.R
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.text.Emails
import com.squareup.ui.login.AuthenticatorScreenLayeringRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ErrorDialogRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ForgotPasswordRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ShowSpinnerRendering
import com.squareup.ui.login.workers.LoginWorkers
import com.squareup.ui.login.workflows.ErrorDialogRenderingFactory.ErrorDialogHandler.WarningErrorDialogHandler
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.ToastFactory
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

class ForgotPasswordWorkflow @Inject constructor(
  private val workers: LoginWorkers,
  private val failureMessageFactory: FailureMessageFactory,
  private val toastFactory: ToastFactory
) :
  StatefulWorkflow<ForgotPasswordWorkflow.Props, ForgotPasswordWorkflow.State, ForgotPasswordWorkflow.Output, AuthenticatorScreenLayeringRendering>() {

  data class Props(
    val emailForPrefill: String? = null,
    val isWorldEnabled: Boolean = false
  )

  sealed class State {
    object Idle : State()
    /**
     * Holds the trimmed address that is sent to the reset worker and reused on retry.
     */
    data class RequestingPasswordReset(val email: String) : State()
    /**
     * retryable decides whether the error dialog gets a retry handler.
     */
    data class Failed(
      val email: String,
      val message: AuthenticationCallResult.Failure.WarningText,
      val retryable: Boolean
    ) : State()
  }

  sealed class Output {
    /**
     * The email comes straight from the form or the worker's request, so it may still contain
     * untrimmed whitespace.
     */
    data class Dismiss(val email: String?) : Output()
  }

  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State {
    return State.Idle
  }

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): AuthenticatorScreenLayeringRendering {
    val formRendering = renderForgotPasswordForm(context, renderProps)

    val dialogRendering = when (renderState) {
      is State.Idle -> null
      is State.RequestingPasswordReset -> {
        // The worker runs only while renders keep calling this, so leaving RequestingPasswordReset
        // stops it.
        runningResetPasswordWorker(context, renderState.email)
        ShowSpinnerRendering(ResourceString(R.string.forgot_password_sending))
      }
      is State.Failed -> renderErrorDialog(context, renderState)
    }
    return AuthenticatorScreenLayeringRendering(formRendering, dialogRendering)
  }

  private fun renderForgotPasswordForm(
    context: RenderContext,
    renderProps: Props
  ): ForgotPasswordRendering {
    @Suppress("LocalVariableName")
    val EMAIL_IS_INVALID = AuthenticationCallResult.Failure.WarningText.ForgotPasswordInvalidEmailText

    return ForgotPasswordRendering(
      renderProps.emailForPrefill,
      renderProps.isWorldEnabled,
      context.eventHandler { email: String ->
        state = if (Emails.isValid(email.trim())) {
          State.RequestingPasswordReset(email.trim())
        } else {
          State.Failed(email, EMAIL_IS_INVALID, false)
        }
      },
      context.eventHandler { email: String ->
        setOutput(Output.Dismiss(email))
      }
    )
  }

  private fun runningResetPasswordWorker(
    context: RenderContext,
    email: String
  ) {
    context.runningWorker(workers.resetPassword(email)) { response ->
      when (response) {
        is HandleSuccess -> action {
          // The toast is shown before Dismiss is emitted, while this action still has the
          // response.
          showToastIfNeeded(response)
          setOutput(Output.Dismiss(email))
        }
        is ShowFailure -> action {
          // The lambda maps the failure's title and message into the Parts that make up the dialog
          // text.
          val messageParts = failureMessageFactory.get(
              response,
              R.string.forgot_password_failed
          ) { FailureMessage.Parts(it.title, it.message) }
          // Service failures can be retried, unlike the invalid-email failure set in the form
          // handler.
          state = State.Failed(
              email,
              CustomWarningText(messageParts.title, messageParts.body),
              retryable = true
          )
        }
      }
    }
  }

  private fun renderErrorDialog(
    context: RenderContext,
    renderState: State.Failed
  ): ErrorDialogRendering {
    return ErrorDialogRenderingFactory.fromWarning(
        renderState.message,
        WarningErrorDialogHandler(context.eventHandler { state = State.Idle }),
        when (renderState.retryable) {
          // Retry re-enters RequestingPasswordReset with the same email, so the next render starts
          // the worker again.
          true -> context.eventHandler { state = State.RequestingPasswordReset(renderState.email) }
          false -> null
        }
    )
  }

  /**
   * State is never persisted, so a restored workflow starts over at Idle through initialState.
   */
  override fun snapshotState(state: State): Snapshot? = null

  private fun showToastIfNeeded(responseSuccess: HandleSuccess<ForgotPasswordResponse>) {
    // Null and empty messages are both skipped, so a blank toast is never shown.
    responseSuccess.response.message.takeIf { !it.isNullOrEmpty() }?.let { nonEmptyMessage ->
      toastFactory.showText(nonEmptyMessage, Toast.LENGTH_SHORT)
    }
  }
}
