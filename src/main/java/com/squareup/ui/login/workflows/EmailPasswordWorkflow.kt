/*
 * Drives an email-and-password sign-in screen as a state machine that moves from Idle to
 * RequestingSession and then either emits a Success output or moves to Failed. Each render shows
 * the form, and may add an overlay: a spinner while a request runs, or an error dialog after a
 * failure. While the state is RequestingSession, render keeps a login worker running, and the
 * worker's results feed back into the state. The form's buttons act only in Idle, except back,
 * which always dismisses. State is never snapshotted, so a restart rebuilds it from the props
 * alone.
 */
package com.squareup.ui.login.workflows

import com.squareup.account.SecretString
import com.squareup.account.isNullOrEmpty
import com.squareup.account.toSecretString
import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithAlert
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithWarning
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.CaptchaServerErrorText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.NetworkErrorText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.ServerErrorText
import com.squareup.common.authenticator.impl.R
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.LoginResponse
import com.squareup.ui.login.AuthenticatorScreenLayeringRendering
import com.squareup.ui.login.AuthenticatorScreenRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.EmailPasswordRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ErrorDialogRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ShowSpinnerRendering
import com.squareup.ui.login.UnitsAndMerchants
import com.squareup.ui.login.workers.LoginWorker
import com.squareup.ui.login.workers.LoginWorkers
import com.squareup.ui.login.workflows.EmailPasswordWorkflow.Output
import com.squareup.ui.login.workflows.EmailPasswordWorkflow.Output.Dismiss
import com.squareup.ui.login.workflows.EmailPasswordWorkflow.Output.OnResetPassword
import com.squareup.ui.login.workflows.EmailPasswordWorkflow.Output.OnSignUp
import com.squareup.ui.login.workflows.EmailPasswordWorkflow.Output.OnUseDeviceCode
import com.squareup.ui.login.workflows.EmailPasswordWorkflow.Output.Success.TwoFactorState
import com.squareup.ui.login.workflows.EmailPasswordWorkflow.Output.Success.TwoFactorState.Required
import com.squareup.ui.login.workflows.EmailPasswordWorkflow.Props
import com.squareup.ui.login.workflows.EmailPasswordWorkflow.State
import com.squareup.ui.login.workflows.EmailPasswordWorkflow.State.Failed
import com.squareup.ui.login.workflows.EmailPasswordWorkflow.State.Idle
import com.squareup.ui.login.workflows.EmailPasswordWorkflow.State.RequestingSession
import com.squareup.ui.login.workflows.ErrorDialogRenderingFactory.ErrorDialogHandler.AlertErrorDialogHandler
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.BrowserLauncher
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Logs into an account with email and password.
 */
class EmailPasswordWorkflow @Inject constructor(
  private val workers: LoginWorkers,
  private val browserLauncher: BrowserLauncher,
) : StatefulWorkflow<
  Props,
  State,
  Output,
  AuthenticatorScreenLayeringRendering
  >() {

  // The prefilled email and password decide whether sign-in starts right away. The email is also
  // shown in the form on every render, whatever email the state holds.
  data class Props(
    val emailForPrefill: String?,
    val passwordForPrefill: SecretString?,
    val supportsDeviceCodeLogin: Boolean,
    val isWorldEnabled: Boolean
  )

  // Each state carries the email so that the error dialog and later outputs can reuse it. Failed
  // and RequestingSession require a non-null email.
  sealed class State {
    abstract val email: String?

    data class Idle(
      override val email: String? = null,
      val password: SecretString? = null
    ) : State()

    /**
     * The showingSpinner flag is false only while a captcha step asks to hide the spinner.
     */
    data class RequestingSession(
      override val email: String,
      val password: SecretString,
      val showingSpinner: Boolean = true
    ) : State()

    /**
     * A password is kept here only if the failure allows retrying with the same password.
     */
    data class Failed(
      override val email: String,
      val password: SecretString? = null,
      val failure: AuthenticationCallResult.Failure
    ) : State()
  }

  sealed class Output {
    object Dismiss : Output()
    object OnUseDeviceCode : Output()
    data class OnResetPassword(val email: String) : Output()
    object OnSignUp : Output()

    /**
     * The units default to an empty UnitsAndMerchants, and two-factor defaults to NotRequired.
     */
    data class Success(
      val email: String,
      val sessionToken: SecretString,
      val units: UnitsAndMerchants = UnitsAndMerchants(),
      val twoFactorState: TwoFactorState = TwoFactorState.NotRequired
    ) : Output() {
      sealed class TwoFactorState {
        object NotRequired : TwoFactorState()
        data class Required(
          val details: List<TwoFactorDetails>,
          val canUseGoogleAuth: Boolean,
          val canUseSms: Boolean
        ) :
          TwoFactorState()
      }
    }
  }

  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State {
    val email = props.emailForPrefill
    val password = props.passwordForPrefill

    // Sign-in starts without user input only when both prefills are present and non-empty. For
    // example, with an email set and the password null, the workflow starts in Idle with the email
    // filled in.
    return if (email.isNullOrEmpty() || password == null || password.isNullOrEmpty()) {
      Idle(email, password)
    } else {
      RequestingSession(email, password)
    }
  }

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): AuthenticatorScreenLayeringRendering {

    // The form is built in every state, so overlays always sit on top of it.
    val emailPasswordRendering = context.renderEmailPasswordForm(renderProps, renderState)

    val noOverlayRendering: AuthenticatorScreenRendering? = when (renderState) {
      is Idle -> {
        null
      }
      is RequestingSession -> {
        // The worker keeps running only while render keeps reaching this branch. Leaving
        // RequestingSession stops the request.
        context.runningRequestingSession(renderState)
        context.renderSpinnerIfNeeded(renderState)
      }
      is Failed -> {
        context.renderErrorDialog(renderState)
      }
    }

    return AuthenticatorScreenLayeringRendering(emailPasswordRendering, noOverlayRendering)
  }

  private fun RenderContext.renderEmailPasswordForm(
    props: Props,
    renderState: State
  ): EmailPasswordRendering {
    val supportsDeviceCodeLogin = props.supportsDeviceCodeLogin
    val isWorldEnabled = props.isWorldEnabled
    val email = props.emailForPrefill
    // In Failed the form shows an empty password, even when the state kept the old one.
    val password = when (renderState) {
      is Idle -> renderState.password ?: SecretString.EMPTY
      is RequestingSession -> renderState.password
      is Failed -> SecretString.EMPTY
    }

    return EmailPasswordRendering(
      supportsDeviceCode = supportsDeviceCodeLogin,
      prefilledEmail = email,
      prefilledPassword = password,
      isWorldEnabled = isWorldEnabled,
      onPasswordUpdated = eventHandler<SecretString> { password ->
        if (state is Idle) {
          // Typed text is stored only in Idle. Keystrokes during a request or an error are
          // dropped.
          state = updatingPasswordIfIdleTo(state, password)
        }
      },
      onSignInPressed = eventHandler<String, SecretString> { email, password ->
        if (state is Idle) {
          // The email comes from the form's event, not from the props or the state.
          state = RequestingSession(email, password)
        }
      },
      onSignUpPressed = eventHandler {
        if (state is Idle) {
          setOutput(OnSignUp)
        }
      },
      onUseDeviceCodePressed = eventHandler {
        if (state is Idle) {
          // The typed password is cleared before leaving for device code login.
          state = updatingPasswordIfIdleTo(state, null)
          setOutput(OnUseDeviceCode)
        }
      },
      onForgotPasswordPressed = eventHandler<String> { email ->
        if (state is Idle) {
          state = updatingPasswordIfIdleTo(state, null)
          setOutput(OnResetPassword(email))
        }
      },
      onBackPressed = eventHandler {
        // Back is not gated on Idle, so it dismisses even during a request or while an error is
        // shown.
        setOutput(Dismiss)
      }
    )
  }

  private fun RenderContext.runningRequestingSession(renderState: RequestingSession) {
    runningWorker(
      worker = workers.loginWithEmailPassword(
        email = renderState.email,
        password = renderState.password
      )
    ) { result ->
      when (result) {
        is LoginWorker.LoginRequestState.Loading,
        is LoginWorker.LoginRequestState.VerifyingCaptcha -> action {
          // The credentials are taken from the worker's result rather than from renderState. For
          // Loading, the spinner flag is always true. For VerifyingCaptcha, it follows that
          // result's showSpinner.
          this.state = RequestingSession(
              result.credentials.email,
              result.credentials.password,
              showingSpinner = (result as? LoginWorker.LoginRequestState.VerifyingCaptcha)?.showSpinner
                  ?: true
          )
        }
        is LoginWorker.LoginRequestState.RequestSucceeded -> action {
          // The state returns to an empty Idle before emitting, so the email and password are not
          // kept after success.
          state = Idle()
          setOutput(result.response.toEmailPasswordOutput(result.credentials.email))
        }
        is LoginWorker.LoginRequestState.RequestFailed -> action {
          this.state = Failed(
              email = renderState.email,
              // Keep the password only when the failure allows retrying with it.
              password = if (result.failure.allowsRetryWithSamePassword) renderState.password else null,
              failure = result.failure
          )
        }
      }
    }
  }

  private fun RenderContext.renderSpinnerIfNeeded(
    renderState: RequestingSession
  ): ShowSpinnerRendering? {
    // When this returns null, the layering rendering has no overlay while the request continues.
    return if (renderState.showingSpinner) {
      ShowSpinnerRendering(
          message = ResourceString(
              R.string.sign_in_signing_in
          )
      )
    } else {
      null
    }
  }

  private fun RenderContext.renderErrorDialog(
    renderState: Failed,
  ): ErrorDialogRendering {
    return ErrorDialogRenderingFactory.fromFailure(
        failure = renderState.failure,
        handler = AlertErrorDialogHandler(
            onDismiss = eventHandler {
              // Dismissing the dialog returns to Idle with the email kept and the password
              // dropped.
              state = Idle(renderState.email)
            },
            onOpenUrl = eventHandler { url: String, willGoToWebForm: Boolean ->
              browserLauncher.launchBrowser(url)
              // When willGoToWebForm is false, the state stays Failed, so the dialog remains after
              // the browser opens.
              if (willGoToWebForm) {
                // Back to idle, dropping the typed password.
                state = Idle(renderState.email)
              }
            },
            onResetPassword = eventHandler {
              // The state is reset before emitting, so the form is Idle if the user comes back
              // from the reset flow.
              state = Idle(renderState.email)
              setOutput(OnResetPassword(renderState.email))
            }
        )
    )
  }

  // Only Idle holds an editable password. The other states are returned unchanged, which makes
  // calls from those states have no effect.
  private fun updatingPasswordIfIdleTo(
    state: State,
    password: SecretString?
  ): State =
    when (state) {
      is Idle -> state.copy(password = password)
      is RequestingSession -> state
      is Failed -> state
    }

  // Alert failures never allow a retry. Warning failures allow one only for the captcha, network
  // and server error texts. Any other warning drops the password.
  private val AuthenticationCallResult.Failure.allowsRetryWithSamePassword: Boolean
    get() = when (this) {
      is FailureWithAlert -> {
        false
      }
      is FailureWithWarning -> when (warning) {
        CaptchaServerErrorText,
        NetworkErrorText,
        ServerErrorText -> true
        else -> false
      }
    }

  private fun LoginResponse.toEmailPasswordOutput(email: String): Output.Success {
    // A null requires_two_factor falls back to the proto's default value.
    val twoFactorStateOutput = if (requires_two_factor ?: LoginResponse.DEFAULT_REQUIRES_TWO_FACTOR) {
      // The two-factor details and the allowed methods are passed through from the response as
      // they are.
      Required(two_factor_details, can_use_google_authenticator, can_use_sms)
    } else {
      TwoFactorState.NotRequired
    }

    return Output.Success(
        email,
        session_token.toSecretString(),
        UnitsAndMerchants(unit),
        twoFactorStateOutput
    )
  }

  // Returning null means nothing is saved. Because initialState ignores the snapshot, a restored
  // workflow restarts from the props, and may start signing in again if both prefills are present.
  override fun snapshotState(state: State): Snapshot? = null
}
