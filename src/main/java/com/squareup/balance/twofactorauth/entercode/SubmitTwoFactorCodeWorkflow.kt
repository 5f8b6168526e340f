/*
 * Submits an SMS two-factor verification code to the logged-in authentication service and reports
 * the outcome to the parent. While the request runs, render shows a loading screen whose event
 * handler ignores every event. The worker builds the request from the props and awaits the Rx
 * result. The action then maps that result to one output: enrolled when the response is complete,
 * otherwise a failed verification with an optional message.
 */
package com.squareup.balance.twofactorauth.entercode

import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText
import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationService
import com.squareup.balance.twofactorauth.common.LoadingScreen
import com.squareup.balance.twofactorauth.entercode.SubmitTwoFactorOutput.FailedVerification
import com.squareup.balance.twofactorauth.entercode.SubmitTwoFactorOutput.TwoFactorEnrolledCorrectly
import com.squareup.balance.twofactorauth.impl.R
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

class SubmitTwoFactorCodeWorkflow @Inject constructor(
  private val loggedInAuthenticationService: LoggedInAuthenticationService
) : StatelessWorkflow<SubmitTwoFactorCodeProps, SubmitTwoFactorOutput, LayerRendering>() {

  override fun render(
    renderProps: SubmitTwoFactorCodeProps,
    context: RenderContext
  ): LayerRendering {
    // The worker's single result drives one action that only sets output, so the parent decides
    // what renders next.
    context.runningWorker(Worker.from { submitVerificationCode(renderProps) }) { result ->
      action {
        setOutput(
          when (result) {
            is AuthenticationCallResult.Success -> {
              // A successful call alone is not enough: the response must also report complete, or
              // it counts as a failed verification.
              if (result.response.complete) {
                TwoFactorEnrolledCorrectly
              } else {
                FailedVerification(result.response.error_message)
              }
            }
            is AuthenticationCallResult.Failure.FailureWithWarning -> {
              // Only a custom warning carries a message to show.
              val warning = result.warning
              // Any other warning kind yields null, so the parent receives FailedVerification with
              // no text.
              val errorMessage = if (warning is WarningText.CustomWarningText) {
                warning.message
              } else null

              FailedVerification(errorMessage)
            }
            else -> FailedVerification(errorText = null)
          }
        )
      }
    }
    return LoadingScreen(
        ResourceString(R.string.loading_text_sending_verification),
        context.eventHandler {}
    )
  }

  private suspend fun submitVerificationCode(
    renderProps: SubmitTwoFactorCodeProps
  ): AuthenticationCallResult<EnrollTwoFactorResponse> {
    val smsTwoFactor = SmsTwoFactor.Builder()
        .phone(renderProps.phoneNumber)
        .verification_code(renderProps.verificationCode)
        .build()
    val twoFactorDetails = TwoFactorDetails.Builder()
        .sms(smsTwoFactor)
        .build()
    // A fresh random UUID string is generated for every submission, and await suspends until the
    // Rx call emits its result.
    return loggedInAuthenticationService.enrollTwoFactor(
        twoFactorDetails, UUID.randomUUID().toString()
    ).await()
  }
}
