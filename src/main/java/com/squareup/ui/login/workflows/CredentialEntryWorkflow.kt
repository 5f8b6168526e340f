/*
 * Decides which credential-entry screen the authenticator shows and renders the matching child
 * workflow for email/password, device code or forgotten password. The starting step comes from the
 * launch mode. Child outputs either move State to another step or are passed up as this workflow's
 * Output. While the world-enabled flag is unknown, a country-guess worker runs and stores it;
 * until then both email/password and forgot-password props get false.
 */
package com.squareup.ui.login.workflows

import com.squareup.account.SecretString
import com.squareup.account.isNullOrEmpty
import com.squareup.authenticator.config.SupportsDeviceCodeLogin
import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.location.CountryGuesser
import com.squareup.ui.login.AuthenticatorLaunchMode
import com.squareup.ui.login.AuthenticatorScreen
import com.squareup.ui.login.AuthenticatorScreenLayeringRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

/**
 * Chooses across all the options for entering credentials
 * and forwards on to the correct step,
 * depending if said option is supported.
 */
class CredentialEntryWorkflow @Inject constructor(
  private val emailPasswordWorkflow: EmailPasswordWorkflow,
  private val deviceCodeWorkflow: DeviceCodeWorkflow,
  private val forgotPasswordWorkflow: ForgotPasswordWorkflow,
  private val countryGuesser: CountryGuesser,
  private val supportsDeviceCodeLogin: SupportsDeviceCodeLogin,
) : StatefulWorkflow<
  AuthenticatorScreen.CredentialEntry,
  CredentialEntryWorkflow.State,
  CredentialEntryWorkflow.Output,
  AuthenticatorScreenLayeringRendering
  >() {

  // maybeIsWorldEnabled stays null until the country guess returns, and render keeps declaring the
  // guessing worker for as long as it is null.
  data class State(
    val step: Step,
    val maybeIsWorldEnabled: Boolean? = null
  ) {
    /**
     * Gives children false while the guess is pending, so they never see a null.
     */
    val isWorldEnabledOrDefault: Boolean = maybeIsWorldEnabled ?: false

    /**
     * An individual step of credential entry.
     * Every step can result in entry or potentially a different step.
     * Every step may have a small amount of state for prefilling input if the step becomes active.
     */
    sealed class Step {
      /**
       * showingSessionExpired makes render lay a session-expired warning over this step until the
       * user dismisses it.
       */
      data class EmailPassword(
          val emailForPrefill: String? = null,
          val passwordForPrefill: SecretString = SecretString.EMPTY,
          val showingSessionExpired: Boolean = false
      ) : Step()

      /**
       * isAutomaticLogin decides where a Dismiss from the device-code child goes: out of this
       * workflow, or back to email/password.
       */
      data class DeviceCode(
          val isAutomaticLogin: Boolean = false,
          val deviceCodeForPrefill: SecretString? = null
      ) : Step()

      data class ForgotPassword(val emailForPrefill: String? = null) : Step()
    }
  }

  sealed class Output {
    object OnSignUp : Output()
    object Dismiss : Output()
    sealed class Success : Output() {
      data class EmailPassword(val data: EmailPasswordWorkflow.Output.Success) : Success()
      data class DeviceCode(val data: DeviceCodeWorkflow.Output.Success) : Success()
    }
  }

  // The snapshot is ignored, and snapshotState returns null, so a restored workflow starts again
  // from the launch mode's step.
  override fun initialState(
    props: AuthenticatorScreen.CredentialEntry,
    snapshot: Snapshot?
  ): State {
    return State(step = props.launchMode.toCredentialEntryStep())
  }

  override fun snapshotState(state: State): Snapshot? = null

  override fun render(
    renderProps: AuthenticatorScreen.CredentialEntry,
    renderState: State,
    context: RenderContext
  ): AuthenticatorScreenLayeringRendering {

    // The worker is declared only while the flag is missing, so once its handler stores a value,
    // later renders stop declaring it.
    if (renderState.maybeIsWorldEnabled == null) {
      context.runningCountryGuesser()
    }

    return when (val step = renderState.step) {
      is State.Step.EmailPassword -> {
        context.renderEmailPasswordWorkflow(renderState, step)
      }
      is State.Step.DeviceCode -> context.renderDeviceCodeWorkflow(step)
      is State.Step.ForgotPassword -> context.renderForgotPasswordWorkflow(renderState, step)
    }
  }

  private fun RenderContext.runningCountryGuesser(): Unit = runningWorker(
      Worker.from { countryGuesser.getCountryGuess().await() },
      handler = { result ->
        action {
          // The flag is the inverse of payment support: a guess with supportsPayments false gives
          // maybeIsWorldEnabled true.
          state = state.copy(maybeIsWorldEnabled = !result.supportsPayments)
        }
      }
  )

  private fun RenderContext.renderEmailPasswordWorkflow(
    renderState: State,
    step: State.Step.EmailPassword
  ): AuthenticatorScreenLayeringRendering {
    val (contentRendering, popupRendering) = renderChild(
        emailPasswordWorkflow,
        EmailPasswordWorkflow.Props(
            emailForPrefill = step.emailForPrefill,
            passwordForPrefill = step.passwordForPrefill,
            supportsDeviceCodeLogin = supportsDeviceCodeLogin.enabled,
            isWorldEnabled = renderState.isWorldEnabledOrDefault
        )
    ) { output ->
      action {
        when (output) {
          is EmailPasswordWorkflow.Output.Success -> {
            // After a successful sign-in the step is rebuilt with only the email, so any password
            // prefill and the session-expired flag are dropped if this step renders again.
            state = state.copy(
                step = State.Step.EmailPassword(emailForPrefill = output.email)
            )
            setOutput(Output.Success.EmailPassword(output))
          }
          EmailPasswordWorkflow.Output.OnSignUp -> setOutput(Output.OnSignUp)
          EmailPasswordWorkflow.Output.Dismiss -> setOutput(Output.Dismiss)
          // The device-code child is reached only through this state change or the launch mode,
          // and renderDeviceCodeWorkflow checks that the build supports it.
          EmailPasswordWorkflow.Output.OnUseDeviceCode -> state = state.copy(step = State.Step.DeviceCode())
          is EmailPasswordWorkflow.Output.OnResetPassword -> state = state.copy(step = State.Step.ForgotPassword(emailForPrefill = output.email))
        }
      }
    }
    // Dismissing the warning copies the current step with the flag cleared, keeping its email and
    // password prefill.
    val warningDialog = if (step.showingSessionExpired) {
      ErrorDialogRenderingFactory.fromWarning(
          AuthenticationCallResult.Failure.WarningText.SessionExpired,
          ErrorDialogRenderingFactory.ErrorDialogHandler.WarningErrorDialogHandler(
              eventHandler { state = state.copy(step = step.copy(showingSessionExpired = false)) }
          )
      )
    } else {
      null
    }
    // When the session-expired warning is showing, it takes the modal slot in place of the child's
    // own popup.
    return AuthenticatorScreenLayeringRendering(
        mainScreen = contentRendering,
        modalScreen = warningDialog ?: popupRendering
    )
  }

  private fun RenderContext.renderDeviceCodeWorkflow(
    step: State.Step.DeviceCode
  ): AuthenticatorScreenLayeringRendering {
    // Throws IllegalStateException when the device-code step is active on a build where
    // supportsDeviceCodeLogin.enabled is false, for example after a DeviceCodeEntry launch.
    check(supportsDeviceCodeLogin.enabled) { "DeviceCode entry requested on build not supporting DeviceCodes." }
    return renderChild(
        deviceCodeWorkflow,
        DeviceCodeWorkflow.Props(deviceCodeForPrefill = step.deviceCodeForPrefill),
    ) { output ->
      when (output) {
        is DeviceCodeWorkflow.Output.Success -> {
          action {
            setOutput(Output.Success.DeviceCode(output))
          }
        }

        DeviceCodeWorkflow.Output.Dismiss -> {
          action {
            // A device-code launch that arrived with a non-empty code ends the whole flow on
            // dismiss. Otherwise the user returns to an empty email/password step.
            if (step.isAutomaticLogin) {
              setOutput(Output.Dismiss)
            } else {
              state = state.copy(step = State.Step.EmailPassword())
            }
          }
        }
      }
    }
  }

  private fun RenderContext.renderForgotPasswordWorkflow(
    renderState: State,
    step: State.Step.ForgotPassword
  ): AuthenticatorScreenLayeringRendering {
    return renderChild(
        forgotPasswordWorkflow,
        ForgotPasswordWorkflow.Props(
            emailForPrefill = step.emailForPrefill,
            isWorldEnabled = renderState.isWorldEnabledOrDefault
        ),
    ) { output ->
      when (output) {
        is ForgotPasswordWorkflow.Output.Dismiss -> {
          action {
            // The email the forgot-password child hands back becomes the prefill, and the password
            // is reset to empty.
            state = state.copy(
                step = State.Step.EmailPassword(
                    emailForPrefill = output.email,
                    passwordForPrefill = SecretString.EMPTY,
                )
            )
          }
        }
      }
    }
  }

  // DeviceCodeEntry counts as an automatic login only when it carries a code that is not null or
  // empty. A missing password on EmailPasswordEntry becomes SecretString.EMPTY.
  private fun AuthenticatorLaunchMode.toCredentialEntryStep(): State.Step = when (this) {
    AuthenticatorLaunchMode.ForSessionExpired -> State.Step.EmailPassword(showingSessionExpired = true)
    is AuthenticatorLaunchMode.EmailPasswordEntry -> State.Step.EmailPassword(
        emailForPrefill = this.email,
        passwordForPrefill = this.password ?: SecretString.EMPTY
    )
    is AuthenticatorLaunchMode.DeviceCodeEntry -> State.Step.DeviceCode(
        isAutomaticLogin = !this.deviceCode.isNullOrEmpty(), deviceCodeForPrefill = deviceCode
    )
  }
}
