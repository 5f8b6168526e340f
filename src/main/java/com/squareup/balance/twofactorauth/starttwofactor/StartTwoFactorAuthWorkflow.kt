package com.squareup.balance.twofactorauth.starttwofactor

import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationService
import com.squareup.balance.twofactorauth.common.LoadingScreen
import com.squareup.balance.twofactorauth.impl.R
import com.squareup.balance.twofactorauth.starttwofactor.StartTwoFactorAuthOutput.BackFromStartTwoFactorAuth
import com.squareup.balance.twofactorauth.starttwofactor.StartTwoFactorAuthOutput.TwoFactorAuthCouldNotBeStarted
import com.squareup.balance.twofactorauth.starttwofactor.StartTwoFactorAuthOutput.TwoFactorAuthStartedSuccessfully
import com.squareup.protos.multipass.common.SmsTwoFactor
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

/**
 * Workflow with screens necessary to complete the first part of two factor authentication.
 *
 * ENTERING A PHONE NUMBER:
 * --> Loading with action to send verification to phone number (WORKER)
 * --> Error on sending verification to phone number failure (OUTPUT)
 * --> Verification sent successfully (OUTPUT)
 */
class StartTwoFactorAuthWorkflow @Inject constructor(
  private val loggedInAuthenticationService: LoggedInAuthenticationService
) : StatelessWorkflow<StartTwoFactorAuthProps, StartTwoFactorAuthOutput, LayerRendering>() {

  override fun render(
    renderProps: StartTwoFactorAuthProps,
    context: RenderContext
  ): LayerRendering {
    // Later renders keep the already running worker instead of starting a new one, so each
    // rendering of this workflow sends one enrollment request.
    context.runningWorker(Worker.from { enrollTwoFactor(renderProps) }) { result ->
      action {
        when (result) {
          is AuthenticationCallResult.Success -> {
            val response = result.response
            val errorMessage = response.error_message
            // A Success result can still carry an error message. Only a null message means the
            // code was sent.
            if (errorMessage == null) {
              // 2fa was successfully started.
              setOutput(TwoFactorAuthStartedSuccessfully)
            } else {
              // Error sending code to phone number, return error message.
              setOutput(
                TwoFactorAuthCouldNotBeStarted(errorMessage)
              )
            }
          }
          else -> {
            // If the result is a failure, pull the error message from the result if available,
            // and return it to the parent.
            val errorMessage = (result as? AuthenticationCallResult.Failure.FailureWithWarning)
              ?.warning?.let { warningText ->
                // Unpack the error message string if it's a CustomWarningText, otherwise return null.
                (warningText as? AuthenticationCallResult.Failure.WarningText.CustomWarningText)
                  ?.message
              }
            // Failures without a warning, and warnings that are not custom text, give a null
            // message, which the parent must handle.
            setOutput(TwoFactorAuthCouldNotBeStarted(errorMessage))
          }
        }
      }
    }

    // This step only shows loading. Back is the only user event, and it outputs without waiting
    // for the enrollment result.
    return LoadingScreen(
        ResourceString(R.string.loading_text_sending_verification),
        context.eventHandler { setOutput(BackFromStartTwoFactorAuth) }
    )
  }

  /**
   * Sends the verification code to the phone number and enrolls it for 2fa.
   */
  private suspend fun enrollTwoFactor(
    props: StartTwoFactorAuthProps
  ): AuthenticationCallResult<EnrollTwoFactorResponse> {
    // The phone number is sent exactly as given in props. Nothing here checks or formats it.
    val twoFactorDetails =
      TwoFactorDetails.Builder().sms(SmsTwoFactor.Builder().phone(props.phoneNumberToSubmit).build())
        .build()
    // Each call passes a new random UUID string.
    return loggedInAuthenticationService.enrollTwoFactor(
      twoFactorDetails,
      UUID.randomUUID().toString()
    ).await()
  }
}
