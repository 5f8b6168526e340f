package com.squareup.ui.login.workflows

import com.squareup.account.SecretString
import com.squareup.account.toSecretString
import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithWarning
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText
import com.squareup.common.authenticator.impl.R
import com.squareup.protos.register.api.LoginResponse
import com.squareup.ui.login.AuthenticatorScreenLayeringRendering
import com.squareup.ui.login.AuthenticatorScreenRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.DeviceCodeRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ProvidedDeviceCodeAuthRendering
import com.squareup.ui.login.DEVICE_CODE_SUPPORTED_LENGTH
import com.squareup.ui.login.workers.LoginWorker.LoginRequestState
import com.squareup.ui.login.workers.LoginWorkers
import com.squareup.ui.login.workflows.DeviceCodeWorkflow.Output.Dismiss
import com.squareup.ui.login.workflows.DeviceCodeWorkflow.State.AutomaticLoginFailed
import com.squareup.ui.login.workflows.DeviceCodeWorkflow.State.LoggingIn
import com.squareup.ui.login.workflows.DeviceCodeWorkflow.State.ManualLoginFailed
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * A workflow that manages the Device Code authorization.
 */
class DeviceCodeWorkflow @Inject constructor(
  private val workers: LoginWorkers,
) : StatefulWorkflow<DeviceCodeWorkflow.Props, DeviceCodeWorkflow.State, DeviceCodeWorkflow.Output, AuthenticatorScreenLayeringRendering>() {

  /**
   * This is read only in initialState, so changing it later does not start a login.
   */
  data class Props(val deviceCodeForPrefill: SecretString? = null)

  /**
   * A workflow can either wait for the Device Code [Idle] or attempt to
   * login with it [LoggingIn].
   */
  sealed class State {
    /**
     * Shows the Device Code input with nothing on top of it.
     */
    object Idle: State()

    /**
     * Login is in progress.
     *
     * @param deviceCode The Device Code used for the login.
     * @param isAutomaticLogin When `true`, used by [render] to make the Device Code form invisible.
     * @param showSpinner Whether the busy indicator is shown.
     */
    data class LoggingIn(
      val deviceCode: SecretString,
      val isAutomaticLogin: Boolean = false,
      val showSpinner: Boolean = true
    ): State()

    /**
     * A login with a Device Code entered by the user has failed. An error dialog is shown;
     * dismissing it switches back to the [Idle] state.
     *
     * @param error that caused the manual login failure.
     */
    data class ManualLoginFailed(val error: FailureWithWarning): State()

    /**
     * Login with the provided Device Code has failed; dismissing the error dialog ends the workflow.
     */
    object AutomaticLoginFailed : State()
  }

  /**
   * The user can dismiss the form at any time without a successful session, or login with
   * an [Output.Success].
   */
  sealed class Output {
    object Dismiss: Output()
    class Success(val sessionToken: SecretString, val unitToken: String?): Output()
  }

  override fun initialState(
    props: Props,
    snapshot: Snapshot?,
  ): State {
    // Auto-start the process when there's a non-null device code
    // provided in the initial props.
    return when (val dc = props.deviceCodeForPrefill) {
      null -> State.Idle
      else -> State.LoggingIn(dc, isAutomaticLogin = true)
    }
  }

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext,
  ): AuthenticatorScreenLayeringRendering {
    val mainRendering = if (shouldHideDeviceCodeInput(renderState)) {
      ProvidedDeviceCodeAuthRendering
    } else {
      deviceCodeInputRendering(context)
    }

    val modalRendering = when (renderState) {
      State.Idle -> null
      is LoggingIn -> runningLoginWorker(context, renderState)
      is ManualLoginFailed -> manualLoginFailedRendering(context, renderState)
      AutomaticLoginFailed -> automaticLoginFailedRendering(context)
    }

    return AuthenticatorScreenLayeringRendering(
      mainScreen = mainRendering,
      modalScreen = modalRendering,
    )
  }

  private fun runningLoginWorker(
    context: RenderContext,
    renderState: LoggingIn
  ): AuthenticatorScreenRendering? {
    // The worker is started only while the state is LoggingIn; once a result moves the state
    // elsewhere, the next render no longer runs it and the worker is cancelled.
    val worker = workers.loginWithDeviceCode(renderState.deviceCode)
    context.runningWorker(worker) { result ->
      action {
        state = when (result) {
          is LoginRequestState.Loading -> {
            renderState.copy(showSpinner = true)
          }
          is LoginRequestState.RequestFailed -> {
            // The user's Device Code is included in renderState.
            if (renderState.isAutomaticLogin) {
              State.AutomaticLoginFailed
            } else {
              // This throws IllegalArgumentException if the failure is not a FailureWithWarning,
              // since the dialog needs a warning to show.
              State.ManualLoginFailed(result.failure.toDeviceCodeWarning())
            }
          }
          is LoginRequestState.RequestSucceeded -> {
            // The state stays as it is; only the output is emitted.
            setOutput(result.response.toDeviceCodeOutput())
            // Returning here keeps the LoggingIn state, so the spinner stays up while the parent
            // handles the Success output.
            return@action
          }
          is LoginRequestState.VerifyingCaptcha -> {
            // Captcha verification decides whether the spinner is shown, so the captcha UI is not
            // covered by it.
            renderState.copy(showSpinner = result.showSpinner)
          }
        }
      }
    }
    // Without a spinner there is no modal, leaving the main rendering uncovered.
    return if (renderState.showSpinner) {
      AuthenticatorScreenRendering.ShowSpinnerRendering(
        message = ResourceString(R.string.sign_in_signing_in)
      )
    } else {
      null
    }
  }

  private fun deviceCodeInputRendering(
    context: RenderContext,
  ) = DeviceCodeRendering(
    onSignIn = context.eventHandler { deviceCode: String ->
      state = if (deviceCode.isBlank() || deviceCode.length !in DEVICE_CODE_SUPPORTED_LENGTH) {
        State.ManualLoginFailed(
          FailureWithWarning(WarningText.DeviceCodeLoginFailedText)
        )
      } else {
        LoggingIn(
          deviceCode = deviceCode.toSecretString()
        )
      }
    },
    onBackPressed = context.eventHandler {
      // The state is reset before Dismiss is emitted, so the form starts empty if it is shown
      // again.
      state = State.Idle
      setOutput(Dismiss)
    },
  )

  private fun manualLoginFailedRendering(
    context: RenderContext,
    renderState: ManualLoginFailed
  ): AuthenticatorScreenRendering.ErrorDialogRendering {
    val errorHandler = context.eventHandler {
      // Going back to Idle removes the dialog and brings the input back for another try.
      state = State.Idle
    }

    return ErrorDialogRenderingFactory.fromWarning(
      warning = renderState.error.warning,
      handler = ErrorDialogRenderingFactory.ErrorDialogHandler
        .WarningErrorDialogHandler(errorHandler)
    )
  }

  private fun automaticLoginFailedRendering(
    context: RenderContext
  ): AuthenticatorScreenRendering.ErrorDialogRendering {
    val errorHandler = context.eventHandler {
      // The state is left unchanged here; the Dismiss output ends the flow, so a provided code
      // that fails cannot be retried from this screen.
      setOutput(Dismiss)
    }
    return ErrorDialogRenderingFactory.fromWarning(
      warning = WarningText.ProvidedDeviceCodeAuthFailedText,
      handler = ErrorDialogRenderingFactory.ErrorDialogHandler
        .WarningErrorDialogHandler(errorHandler)
    )
  }

  /**
   * No snapshot is kept, so the device code is never written out, and a restored workflow starts
   * again from its props.
   */
  override fun snapshotState(state: State): Snapshot? = null

  /**
   * Hide the device code input during the automatic login and after it has failed.
   */
  private fun shouldHideDeviceCodeInput(state: State): Boolean =
    when (state) {
      State.Idle -> false
      is ManualLoginFailed -> false
      is LoggingIn -> state.isAutomaticLogin
      // The input stays hidden so the failure dialog sits over the provided-code screen, not over
      // an empty form.
      AutomaticLoginFailed -> true
    }

  internal fun AuthenticationCallResult.Failure.toDeviceCodeWarning(): FailureWithWarning {
    return this as? FailureWithWarning ?: throw IllegalArgumentException(
      "Expected `FailureWithWarning` from device code login. Found: `${this::class.simpleName}`."
    )
  }

  /**
   * The unit token is only passed on when the response contains exactly one unit.
   */
  internal fun LoginResponse.toDeviceCodeOutput(): Output.Success {
    // With zero units or with two or more, this is null, so unitToken is null.
    val singleUnit = unit.singleOrNull()
    return Output.Success(
      sessionToken = this.session_token.toSecretString(),
      unitToken = singleUnit?.unit_token,
    )
  }
}
