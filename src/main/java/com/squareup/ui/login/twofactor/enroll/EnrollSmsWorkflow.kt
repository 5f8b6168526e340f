/*
 * Drives the text message two-factor enrollment step by holding the phone number field and its
 * validation error, and rendering a screen with send-code and back callbacks that log their taps.
 * Send-code validates the current text and, only when no error results, passes EnrollInSms with
 * that text to the props' onEvent, while back passes GoBack directly. Editing the field clears any
 * stored error.
 */
package com.squareup.ui.login.twofactor.enroll

import com.squareup.text.PhoneNumberScrubber
import com.squareup.ui.login.AuthenticatorEvent.EnrollInSms
import com.squareup.ui.login.AuthenticatorEvent.GoBack
import com.squareup.ui.login.AuthenticatorScreenRendering.EnrollSmsRendering
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Back
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Other
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreen
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.TwoFactor
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Tapped
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.analytics.loggableScreen
import com.squareup.ui.login.common.PhoneNumberValidator
import com.squareup.ui.login.common.validationErrorWith
import com.squareup.ui.market.compat.extension.toMarketTextFormatter
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * Workflow that takes the user through the enroll in text message 2fa step.
 * It renders [EnrollSmsScreen].
 */
class EnrollSmsWorkflow @Inject constructor(
  private val phoneNumberScrubber: PhoneNumberScrubber,
  private val logger: AuthenticatorLogger
) : StatefulWorkflow<EnrollSmsRendering, EnrollSmsWorkflow.State, Unit, EnrollSmsScreen>() {
  data class State(
    val phoneNumberFieldState: MarketFieldState = MarketFieldState(text = ""),
    val phoneNumberError: TextModel<String>? = null
  ) {
    /**
     * Computed once per instance, so each copy re-derives it from the new error; a fresh State
     * counts as valid before any validation has run.
     */
    val isValid = (phoneNumberError == null)
  }

  override fun initialState(
    props: EnrollSmsRendering,
    snapshot: Snapshot?
  ): State = State()

  override fun render(
    renderProps: EnrollSmsRendering,
    renderState: State,
    context: RenderContext
  ): EnrollSmsScreen {
    // The keyed side effect starts once while it stays rendered, so the view is logged once rather
    // than on every render pass.
    context.runningSideEffect("log view EnrollSms") {
      logger.log(OnViewScreen(renderProps.loggableScreen))
    }
    // The tap is logged before the action is sent, so it is recorded even when validation then
    // fails.
    val onSendCode = {
      logger.log(Tapped(Other("Send Code"), TwoFactor.SmsEnrollment))
      context.actionSink.send(validateAndSendCode())
    }
    val onBack = {
      logger.log(Tapped(Back, TwoFactor.SmsEnrollment))
      renderProps.onEvent(GoBack)
    }

    return EnrollSmsScreen(
        phoneNumberScrubber.toMarketTextFormatter(),
        MarketValidatedFieldState(
            renderState.phoneNumberFieldState,
            null,
            null,
            renderState.phoneNumberError,
            context.eventHandler { newTextState ->
              // Editing the number clears any previous validation error.
              state = state.copy(phoneNumberFieldState = newTextState, phoneNumberError = null)
            }
        ),
        onSendCode,
        onBack
    )
  }

  /**
   * No snapshot is kept, so a restored workflow restarts from an empty field with no error.
   */
  override fun snapshotState(state: State): Snapshot? = null

  private fun validateAndSendCode() = action {
    val phoneError = state.phoneNumberFieldState.validationErrorWith(PhoneNumberValidator)

    // The error must be stored first because isValid reads it from the new state: invalid text
    // sets an error, isValid turns false, and no event is sent.
    state = state.copy(phoneNumberError = phoneError)

    if (state.isValid) props.onEvent(EnrollInSms(state.phoneNumberFieldState.text))
  }
}
