/*
 * Turns a failed response into an OnboardingError. Only rejected and client-error results carry a
 * body to read. That body becomes a SimpleResponse, and its title and message become a
 * ServerError.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.core.OnboardingError
import com.squareup.protos.onboarding.account.CreateResponse
import com.squareup.protos.register.api.LoginResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.SimpleResponse

/**
 * Converts a [SuccessOrFailure.ShowFailure] to an OnboardingError
 */
internal fun SuccessOrFailure.ShowFailure<*>.mapToOnboardingError(): OnboardingError {
  // Any other kind of received result returns GenericError right away.
  val response = when (val r = received) {
    is ReceivedResponse.Okay.Rejected -> r.response
    is ReceivedResponse.Error.ClientError -> r.response
    else -> return OnboardingError.GenericError
  }

  // A LoginResponse keeps its error title and message. A CreateResponse has no title, and its
  // localized messages are joined one per line, so messages A and B become "A\nB".
  val simpleResponse: SimpleResponse = when (response) {
    is LoginResponse -> SimpleResponse(
        false,
        response.error_title,
        response.error_message
    )
    is SimpleResponse -> response
    is CreateResponse -> SimpleResponse(
        false,
        null,
        response.errors.joinToString(separator = "\n") { it.localized_error_message!! }
    )
    else -> return OnboardingError.GenericError
  }

  // If the title is null and the message is blank, the result is GenericError.
  return if (simpleResponse.hasNoErrorTitleAndNoMessage()) {
    OnboardingError.GenericError
  } else {
    OnboardingError.ServerError(simpleResponse.title, simpleResponse.message)
  }
}

/**
 * This is true only when both title and message are null, empty or only whitespace.
 */
internal fun SimpleResponse.hasNoErrorTitleAndNoMessage() =
  title.isNullOrBlank() && message.isNullOrBlank()
