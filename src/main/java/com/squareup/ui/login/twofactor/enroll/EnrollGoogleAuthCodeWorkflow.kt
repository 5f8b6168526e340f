/*
 * Drives the Google Authenticator key-entry enrollment screen, a two-state workflow that tracks
 * only whether the "copied" toast is showing. Each render logs a screen view, builds an
 * EnrollGoogleAuthCodeScreen from the props' two-factor details and wires its callbacks. Copying
 * puts the raw key on the clipboard and moves to CopyPressed; a two-second timer, or dismissing
 * the toast, returns to Idle. Next and Back only log and forward an event to the parent through
 * renderProps.onEvent.
 */
package com.squareup.ui.login.twofactor.enroll

import android.content.Context
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.ui.login.AuthenticatorEvent.GoBack
import com.squareup.ui.login.AuthenticatorEvent.PromptToVerifyGoogleAuthCode
import com.squareup.ui.login.AuthenticatorScreenRendering
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreen
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.TwoFactor.GoogleAuthCodeEnrollment
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Tapped
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.analytics.loggableScreen
import com.squareup.ui.login.twofactor.enroll.EnrollGoogleAuthCodeWorkflow.State.CopyPressed
import com.squareup.ui.login.twofactor.enroll.EnrollGoogleAuthCodeWorkflow.State.Idle
import com.squareup.util.Clipboard
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Splits the base32 key into groups of four joined by two spaces for display, so "ABCDEFGHIJ"
 * becomes "ABCD  EFGH  IJ"; the last group is shorter when the length is not a multiple of four.
 */
private fun TwoFactorDetails.formatAuthKey(): String =
  googleauth.authenticator_key_base32.chunked(4).joinToString("  ")

class EnrollGoogleAuthCodeWorkflow @Inject constructor(
  private val clipboard: Clipboard,
  private val logger: AuthenticatorLogger
):
  StatefulWorkflow<
      AuthenticatorScreenRendering.EnrollGoogleAuthCodeRendering,
      EnrollGoogleAuthCodeWorkflow.State,
      Nothing,
      EnrollGoogleAuthCodeScreen
      >() {

  // Idle means no toast; CopyPressed means the copied toast is visible and its hide timer is
  // running.
  sealed class State {
    object Idle: State()
    object CopyPressed : State()
  }

  override fun initialState(
    props: AuthenticatorScreenRendering.EnrollGoogleAuthCodeRendering,
    snapshot: Snapshot?
  ): State = Idle

  // No state is saved, so a restored workflow always starts again from Idle with the toast hidden.
  override fun snapshotState(state: State): Snapshot? = null

  override fun render(
    renderProps: AuthenticatorScreenRendering.EnrollGoogleAuthCodeRendering,
    renderState: State,
    context: RenderContext
  ): EnrollGoogleAuthCodeScreen {
    // The side effect is keyed by this name, so it starts once and keeps running across
    // consecutive renders rather than logging on every render.
    context.runningSideEffect("log view EnrollGoogleAuthCode") {
      logger.log(OnViewScreen(renderProps.loggableScreen))
    }
    val toastVisible = when (renderState) {
      Idle -> false
      // The timer worker exists only while rendering in CopyPressed; once the state goes back to
      // Idle it is no longer requested and stops.
      CopyPressed -> {
        // Hide the copied toast again after two seconds.
        context.runningWorker(Worker.timer(2000L), "") {
          action { state = Idle }
        }
        true
      }
    }

    return EnrollGoogleAuthCodeScreen(
        googleAuthTwoFactorDetails = renderProps.data.twoFactorDetails,
        formattedAuthKey = renderProps.data.twoFactorDetails.formatAuthKey(),
        showToast = toastVisible,
        onToastDismissed = context.eventHandler {
          logger.log(
              Tapped(
                  AuthenticatorLoggableEvent.Button.Other("Dismiss Toast"),
                  GoogleAuthCodeEnrollment
              )
          )
          // Clearing the state here also drops the pending timer, since the Idle branch requests
          // no worker.
          state = Idle
        },
        onCopyPressed = context.eventHandler { androidContext: Context ->
          logger.log(
              Tapped(
                  AuthenticatorLoggableEvent.Button.Other("Copy Code"),
                  GoogleAuthCodeEnrollment
              )
          )
          // The clipboard gets the unformatted key, without the spaces added for display.
          val googleAuthOtpCode =
            props.data.twoFactorDetails.googleauth.authenticator_key_base32

          clipboard.copyPlainText(androidContext, text = googleAuthOtpCode)
          // Setting CopyPressed triggers a re-render that shows the toast and starts the timer
          // that will reset it.
          state = CopyPressed
        },
        onNextPressed = {
          logger.log(
              Tapped(
                  AuthenticatorLoggableEvent.Button.Continue,
                  GoogleAuthCodeEnrollment
              )
          )
          renderProps.onEvent(
              PromptToVerifyGoogleAuthCode.forEnrollment(renderProps.data.twoFactorDetails)
          )
        },
        onBackPressed = {
          logger.log(
              Tapped(
                  AuthenticatorLoggableEvent.Button.Back,
                  GoogleAuthCodeEnrollment
              )
          )
          renderProps.onEvent(GoBack)
        }
    )
  }
}
