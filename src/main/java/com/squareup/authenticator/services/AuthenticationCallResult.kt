package com.squareup.authenticator.services

import com.squareup.protos.multipass.mobile.Alert
import com.squareup.receiving.ReceivedResponse

/** The outcome of one call to the sign-in services: the response, or what to tell the user. */
sealed class AuthenticationCallResult<out T> {
  data class Success<out T>(val response: T) : AuthenticationCallResult<T>()

  sealed class Failure : AuthenticationCallResult<Nothing>() {
    /** Shown as a warning dialog with [warning]'s title and message. */
    data class FailureWithWarning(val warning: WarningText) : Failure()

    /** Shown as the server's own [alert], with its buttons. */
    data class FailureWithAlert(val alert: Alert) : Failure()

    /** The title and message of a warning: the app's own texts, or the server's. */
    sealed class WarningText {
      object AccountStatusErrorText : WarningText()
      object DeviceCodeLoginFailedText : WarningText()
      object ProvidedDeviceCodeAuthFailedText : WarningText()
      object NetworkErrorText : WarningText()
      object ServerErrorText : WarningText()
      object CaptchaServerErrorText : WarningText()
      object SessionExpired : WarningText()
      object ForgotPasswordInvalidEmailText : WarningText()

      data class CustomWarningText(val title: String, val message: String) : WarningText()
    }
  }
}

/**
 * An accepted response is a [AuthenticationCallResult.Success]. A response the server rejected,
 * or an error that came with a body, becomes the failure [onFailure] makes of that body; an error
 * without one becomes the network, server or expired-session warning.
 */
fun <T> ReceivedResponse<T>.toAuthenticationCallResult(
  onFailure: (T) -> AuthenticationCallResult.Failure
): AuthenticationCallResult<T> = when (this) {
  is ReceivedResponse.Okay.Accepted -> AuthenticationCallResult.Success(response)
  is ReceivedResponse.Okay.Rejected -> onFailure(response)
  is ReceivedResponse.Error.ClientError -> response?.let(onFailure)
    ?: AuthenticationCallResult.Failure.FailureWithWarning(
      AuthenticationCallResult.Failure.WarningText.ServerErrorText
    )
  is ReceivedResponse.Error.ServerError -> AuthenticationCallResult.Failure.FailureWithWarning(
    AuthenticationCallResult.Failure.WarningText.ServerErrorText
  )
  ReceivedResponse.Error.NetworkError -> AuthenticationCallResult.Failure.FailureWithWarning(
    AuthenticationCallResult.Failure.WarningText.NetworkErrorText
  )
  is ReceivedResponse.Error.SessionExpired -> response?.let(onFailure)
    ?: AuthenticationCallResult.Failure.FailureWithWarning(
      AuthenticationCallResult.Failure.WarningText.SessionExpired
    )
}
