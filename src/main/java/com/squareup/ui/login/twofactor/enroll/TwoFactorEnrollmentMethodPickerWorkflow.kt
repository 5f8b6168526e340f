/*
 * Turns PickTwoFactorMethodRendering props into the enrollment method picker screen and emits no
 * output of its own. On each render it builds fresh callbacks that log a Tapped analytics event
 * for the PickEnrollmentMethod screen. Each callback then forwards one AuthenticatorEvent through
 * renderProps.onEvent. A keyed side effect logs the screen view.
 */
package com.squareup.ui.login.twofactor.enroll

import com.squareup.ui.login.AuthenticatorEvent.EnrollInGoogleAuth
import com.squareup.ui.login.AuthenticatorEvent.GoBack
import com.squareup.ui.login.AuthenticatorEvent.PromptToEnrollSms
import com.squareup.ui.login.AuthenticatorScreenRendering.PickTwoFactorMethodRendering
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Back
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Other
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.TwoFactor
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.analytics.loggableScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/**
 * The logger receives both the screen-view event and every tap event.
 */
class TwoFactorEnrollmentMethodPickerWorkflow @Inject constructor(
    private val logger: AuthenticatorLogger
) : StatelessWorkflow<PickTwoFactorMethodRendering, Unit, TwoFactorEnrollmentMethodPickerScreen>() {
  override fun render(
      renderProps: PickTwoFactorMethodRendering,
      context: RenderContext
  ): TwoFactorEnrollmentMethodPickerScreen {

    // A side effect keyed by a constant string runs once and keeps running while later renders
    // request the same key, so the view is logged once per appearance rather than on every render.
    context.runningSideEffect("log view 2FA Enrollment Picker") {
      logger.log(AuthenticatorLoggableEvent.OnViewScreen(renderProps.loggableScreen))
    }

    // Each callback logs before it forwards the event: the authenticator choice maps to
    // EnrollInGoogleAuth, SMS to PromptToEnrollSms and back to GoBack.
    return TwoFactorEnrollmentMethodPickerScreen(
        onGoogleAuthSelected = {
          logger.log(
              AuthenticatorLoggableEvent.Tapped(
                  Other("Authenticator"),
                  TwoFactor.PickEnrollmentMethod
              )
          )
          renderProps.onEvent(EnrollInGoogleAuth)
        },
        onSmsSelected = {
          logger.log(AuthenticatorLoggableEvent.Tapped(Other("SMS"), TwoFactor.PickEnrollmentMethod))
          renderProps.onEvent(PromptToEnrollSms)
        },
        onBackPressed = {
          logger.log(AuthenticatorLoggableEvent.Tapped(Back, TwoFactor.PickEnrollmentMethod))
          renderProps.onEvent(GoBack)
        }
    )
  }
}
