/*
 * Renders the screen for choosing a second-factor verification method, logs that the screen was
 * viewed, and turns taps into authenticator events. The workflow keeps no state, so each render
 * builds a fresh screen from the props' full two-factor detail list. Every callback first logs the
 * tap against the same loggable screen, then sends an event through renderProps.onEvent. A picked
 * method goes to the Google Auth prompt or the SMS prompt, and back sends GoBack.
 */
package com.squareup.ui.login.twofactor.verification

import com.squareup.ui.login.AuthenticatorEvent.GoBack
import com.squareup.ui.login.AuthenticatorEvent.PromptToVerifyGoogleAuthCode
import com.squareup.ui.login.AuthenticatorEvent.PromptToVerifySmsCode
import com.squareup.ui.login.AuthenticatorScreenRendering.PickTwoFactorVerificationMethodRendering
import com.squareup.ui.login.TwoFactorVerificationEndpoint.LOGIN
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreen
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Tapped
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.analytics.loggableScreen
import com.squareup.workflow1.StatelessWorkflow

import javax.inject.Inject

internal class TwoFactorVerificationMethodPickerWorkflow @Inject constructor(
  private val logger: AuthenticatorLogger
) : StatelessWorkflow<PickTwoFactorVerificationMethodRendering, Unit, TwoFactorVerificationMethodPickerScreen>() {
  override fun render(
    renderProps: PickTwoFactorVerificationMethodRendering,
    context: RenderContext
  ): TwoFactorVerificationMethodPickerScreen {
    // The side effect is keyed by this string, so it starts once and keeps running while later
    // renders use the same key, rather than logging again on every render.
    context.runningSideEffect("log view VerificationCodeMethodPicker") {
      logger.log(OnViewScreen(renderProps.loggableScreen))
    }

    return TwoFactorVerificationMethodPickerScreen(
        twoFactorDetails = renderProps.data.allTwoFactorDetails,
        onMethodPicked = {
          if (it.googleauth != null) {
            // Google Auth is checked first, so a detail that carries both googleauth and sms goes
            // to the authenticator prompt.
            logger.log(Tapped(Button.Other("Authenticator"), renderProps.loggableScreen))
            // The full detail list is passed along with the chosen detail, tagged with the LOGIN
            // endpoint.
            renderProps.onEvent(
                PromptToVerifyGoogleAuthCode(
                    allTwoFactorDetails = renderProps.data.allTwoFactorDetails,
                    twoFactorDetails = it,
                    login = LOGIN
                )
            )
          } else if (it.sms != null) {
            // This runs only when googleauth is null; if sms is also null, the pick logs nothing
            // and sends no event.
            logger.log(Tapped(Button.Other("SMS"), renderProps.loggableScreen))
            renderProps.onEvent(
                PromptToVerifySmsCode(
                    allTwoFactorDetails = renderProps.data.allTwoFactorDetails,
                    twoFactorDetails = it,
                    login = LOGIN
                )
            )
          }
        },
        onBackPressed = {
          logger.log(Tapped(Button.Back, renderProps.loggableScreen))
          renderProps.onEvent(GoBack)
        }
    )
  }
}
