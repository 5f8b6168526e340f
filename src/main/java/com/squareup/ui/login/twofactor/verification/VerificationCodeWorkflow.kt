/*
 * Runs the two-factor verification code entry screen as a stateful workflow, rendering a
 * VerificationCodeScreen for either a Google Authenticator or an SMS props variant. Each Props
 * variant wraps a rendering whose onEvent receives authenticator events such as verify, resend,
 * switch method and back. State holds the code field, its validation error and the remember-device
 * checkbox. render builds callbacks that log a Tapped event and then either forward to the props
 * or update state through event handlers. The verify tap sends an action that validates the code
 * first and forwards it only when validation yields no error.
 */
package com.squareup.ui.login.twofactor.verification

import com.squareup.ui.login.AuthenticatorEvent.GoBack
import com.squareup.ui.login.AuthenticatorEvent.ResendSmsCode
import com.squareup.ui.login.AuthenticatorEvent.SwitchVerificationToOtherMethod
import com.squareup.ui.login.AuthenticatorEvent.VerifyGoogleAuthCode
import com.squareup.ui.login.AuthenticatorEvent.VerifySmsCode
import com.squareup.ui.login.AuthenticatorScreenRendering.VerifyCodeGoogleAuthRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.VerifyCodeSmsRendering
import com.squareup.ui.login.TwoFactorVerificationEndpoint.LOGIN
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreen
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.TwoFactor
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Tapped
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.common.TwoFactorVerificationCodeValidator
import com.squareup.ui.login.common.validationErrorWith
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

import javax.inject.Inject

/**
 * Prompts the user to enter a verification code from some source: google authenticator or sms.
 */
class VerificationCodeWorkflow @Inject constructor(
  private val logger: AuthenticatorLogger
) : StatefulWorkflow<
  VerificationCodeWorkflow.Props,
  VerificationCodeWorkflow.State,
  Unit,
  VerificationCodeScreen>() {

  /**
   * @property shouldShowUseAnotherMethod true if we should show "Use Another Method", which lets
   * the user select a different 2fa option. This is only true in LOGIN when there are multiple
   * 2fa details available.
   */
  sealed class Props {
    data class GoogleAuth(
      val rendering: VerifyCodeGoogleAuthRendering
    ) : Props()

    data class Sms(
      val rendering: VerifyCodeSmsRendering
    ) : Props() {
      /**
       * Only the SMS variant can resend, so this lives on Sms rather than on the sealed base.
       */
      fun onResendPressed() {
        rendering.onEvent(ResendSmsCode)
      }
    }

    /**
     * Both variants expose data with login and allTwoFactorDetails, so the when only picks the
     * source. For example, two details under the LOGIN endpoint give true, while a single detail
     * or another endpoint gives false.
     */
    val shouldShowUseAnotherMethod
      get() = (
        when (this) {
          is GoogleAuth -> rendering.data
          is Sms -> rendering.data
        }
        ).run {
          login == LOGIN && allTwoFactorDetails.size > 1
        }

    val loggableScreen: AuthenticatorLoggableEvent.Screen get() = when (this) {
      is GoogleAuth -> TwoFactor.GoogleAuthVerification
      is Sms -> TwoFactor.SmsVerification
    }

    /**
     * Used as the suffix of the view-logging side effect key in render, so the two methods get
     * distinct keys.
     */
    val loggableMethodName get() = when (this) {
      is GoogleAuth -> "Authenticator"
      is Sms -> "SMS"
    }

    fun onUseAnotherMethodPressed() {
      when (this) {
        is GoogleAuth -> rendering.onEvent(SwitchVerificationToOtherMethod)
        is Sms -> rendering.onEvent(SwitchVerificationToOtherMethod)
      }
    }

    /**
     * The code goes out as raw field text; the variant decides whether it becomes a Google Auth or
     * an SMS verify event.
     */
    fun onVerifyPressed(code: String, rememberThisDevice: Boolean) {
      when (this) {
        is GoogleAuth -> rendering.onEvent(VerifyGoogleAuthCode(code, rememberThisDevice))
        is Sms -> rendering.onEvent(VerifySmsCode(code, rememberThisDevice))
      }
    }

    fun onBackPressed() {
      when (this) {
        is GoogleAuth -> rendering.onEvent(GoBack)
        is Sms -> rendering.onEvent(GoBack)
      }
    }
  }

  /**
   * @property verificationCodeError non-null if the code field is invalid. Code is validated when
   *   the verify button is pressed.
   */
  data class State(
    val verificationCodeState: MarketFieldState = MarketFieldState(text = ""),
    val verificationCodeError: TextModel<String>? = null,
    val rememberThisDeviceIsChecked: Boolean = false
  ) {
    /**
     * Computed in the constructor, so every copy recomputes it from the new error value.
     */
    val isValid: Boolean = verificationCodeError == null
  }

  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State = State()

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): VerificationCodeScreen {
    // A keyed side effect runs once while the same key keeps appearing in renders, so the view is
    // logged once per method. Switching between SMS and Authenticator props changes the key and
    // logs a new view.
    context.runningSideEffect("log view VerificationCode [${renderProps.loggableMethodName}]") {
      logger.log(OnViewScreen(renderProps.loggableScreen))
    }

    val verificationCodeState = renderState.verificationCodeState
    val verificationCodeError = renderState.verificationCodeError
    // Any edit clears the error so a stale message disappears as soon as the user types;
    // validation reruns only on verify.
    val onVerificationCodeChanged: (MarketFieldState) -> Unit = context.eventHandler { newState ->
      state = state.copy(
        verificationCodeState = newState,
        verificationCodeError = null
      )
    }
    val validatedFieldState = MarketValidatedFieldState(
      verificationCodeState,
      null,
      null,
      verificationCodeError,
      onVerificationCodeChanged
    )

    // The SMS configuration also carries the SMS details, the resend-enabled flag and a resend
    // callback that logs before forwarding.
    val configuration = when (renderProps) {
      is Props.GoogleAuth -> VerificationCodeConfiguration.GoogleAuth
      is Props.Sms -> {
        val sms2fData = renderProps.rendering.data.smsTwoFactorDetails
        val resendEnabled = renderProps.rendering.data.resendCodeLinkEnabled
        val onResendPressed: () -> Unit = {
          logger.log(
            Tapped(
              Button.Other("Resend Code"),
              renderProps.loggableScreen
            )
          )
          renderProps.onResendPressed()
        }
        VerificationCodeConfiguration.Sms(sms2fData, resendEnabled, onResendPressed)
      }
    }

    // Logging happens at tap time, and the sent action reads the state current when it is applied,
    // not the values captured in this render.
    val onVerifyPressed: () -> Unit = {
      logger.log(
        Tapped(
          Button.Other("Verify"),
          renderProps.loggableScreen
        )
      )
      context.actionSink.send(validateAndVerifyCode())
    }

    val rememberThisDeviceIsChecked = renderState.rememberThisDeviceIsChecked
    // Inside the handler, props is the workflow's current props rather than this render's
    // renderProps.
    val onRememberThisDeviceChanged: (Boolean) -> Unit = context.eventHandler { isChecked ->
      val trustState = if (isChecked) "On" else "Off"
      logger.log(
        Tapped(
          Button.Other("Trust Device $trustState"),
          props.loggableScreen
        )
      )
      state = state.copy(rememberThisDeviceIsChecked = isChecked)
    }

    val shouldShowUseAnotherMethod = renderProps.shouldShowUseAnotherMethod
    val onUseAnotherMethodTapped = {
      logger.log(
        Tapped(
          Button.Other("Use Alternative Method"),
          renderProps.loggableScreen
        )
      )
      renderProps.onUseAnotherMethodPressed()
    }
    val onBackTapped = {
      logger.log(
        Tapped(
          Button.Back,
          renderProps.loggableScreen
        )
      )
      renderProps.onBackPressed()
    }

    return VerificationCodeScreen(
      configuration,
      validatedFieldState,
      onVerifyPressed,
      rememberThisDeviceIsChecked,
      onRememberThisDeviceChanged,
      shouldShowUseAnotherMethod,
      onUseAnotherMethodTapped,
      onBackTapped
    )
  }

  /**
   * The error is stored first so the next render shows it. The verify event is sent only when the
   * validator returns null; on failure nothing reaches the rendering.
   */
  private fun validateAndVerifyCode() =
    action {
      state = state.copy(
        verificationCodeError = state.verificationCodeState.validationErrorWith(
          TwoFactorVerificationCodeValidator
        )
      )
      if (state.isValid) {
        props.onVerifyPressed(state.verificationCodeState.text, state.rememberThisDeviceIsChecked)
      }
    }

  /**
   * With no snapshot, and initialState ignoring it anyway, the typed code, error and checkbox
   * start from defaults after restoration.
   */
  override fun snapshotState(state: State): Snapshot? = null
}
