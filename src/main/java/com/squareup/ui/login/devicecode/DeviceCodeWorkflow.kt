/*
 * Drives the device-code sign-in screen: state holds the typed code and an optional validation
 * error, and each render turns that state into a DeviceCodeScreen. Edits replace the field state
 * and clear the error. Pressing sign-in logs the tap and sends an action that validates the code,
 * calling props.onSignIn only when validation passes. Back logs the tap and hands control to
 * props.onBackPressed. State is not snapshotted, so a restored workflow starts again with an empty
 * field.
 */
package com.squareup.ui.login.devicecode

import com.squareup.ui.login.AuthenticatorScreenRendering.DeviceCodeRendering
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Back
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.SignIn
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreen
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.DeviceCodeLogin
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Tapped
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.common.DeviceCodeValidator
import com.squareup.ui.login.common.validationErrorWith
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

@Suppress("EXPERIMENTAL_API_USAGE")
internal class DeviceCodeWorkflow @Inject constructor(
  private val logger: AuthenticatorLogger,
  @DeviceCode private val deviceCodeFormatter: MarketTextFormatter
) : StatefulWorkflow<DeviceCodeRendering, DeviceCodeWorkflow.State, Unit, DeviceCodeScreen>() {
  /**
   * Each copy builds a new State, so isValid is recomputed from the copied error and never goes
   * stale.
   */
  data class State(
    val deviceCodeState: MarketFieldState,
    val deviceCodeError: TextModel<String>? = null,
  ) {
    val isValid = deviceCodeError == null
  }

  /**
   * Props and any snapshot are ignored; every session starts with empty text and no error.
   */
  override fun initialState(
    props: DeviceCodeRendering,
    snapshot: Snapshot?
  ) = State(deviceCodeState = MarketFieldState(text = ""))

  override fun render(
    renderProps: DeviceCodeRendering,
    renderState: State,
    context: RenderContext
  ): DeviceCodeScreen {
    // The side effect is keyed by this string, so it runs once while the workflow keeps rendering
    // rather than logging on every render pass.
    context.runningSideEffect("log view DeviceCodeLogin") {
      logger.log(OnViewScreen(DeviceCodeLogin))
    }
    return DeviceCodeScreen(
        deviceCodeState = MarketValidatedFieldState(
            renderState.deviceCodeState,
            null,
            null,
            renderState.deviceCodeError,
            context.eventHandler<MarketFieldState> {
              // Editing the code clears any previous validation error.
              state = state.copy(deviceCodeState = it, deviceCodeError = null)
            }
        ),
        onSignInPressed = {
          logger.log(
              Tapped(
                  button = SignIn,
                  screen = DeviceCodeLogin
              )
          )
          context.actionSink.send(validateAndSignIn())
        },
        onBackPressed = {
          logger.log(
              Tapped(
                  button = Back,
                  screen = DeviceCodeLogin
              )
          )
          renderProps.onBackPressed()
        },
        deviceCodeFormatter = deviceCodeFormatter
    )
  }

  /**
   * The action reads state when it is applied, not the state captured at render, so it validates
   * the latest text even if edits arrived in between.
   */
  private fun validateAndSignIn() = action {
    // Validate the Device Code if the user attempte to sign-in.
    state = state.copy(
        deviceCodeError = state.deviceCodeState.validationErrorWith(DeviceCodeValidator)
    )

    // This reads the state just copied above, so the error must be set before this check; for
    // example, a code that fails DeviceCodeValidator leaves an error and skips onSignIn.
    if (state.isValid) {
      props.onSignIn(state.deviceCodeState.text)
    }
  }

  // Snapshotting is not supported.
  override fun snapshotState(state: State): Snapshot? = null
}
