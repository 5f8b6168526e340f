/*
 * Converts authentication call results into Failable values and maps warning text into
 * ServiceError cases. Successes keep their response and warnings become ServiceError failures. A
 * result carrying an alert throws IllegalStateException instead of being mapped.
 */
@file:JvmName("LocationSwitchingWorkersKt")

package com.squareup.authenticator.locationswitching.workers

import com.squareup.authenticator.locationswitching.workers.ServiceError.NetworkError
import com.squareup.authenticator.locationswitching.workers.ServiceError.ServerError
import com.squareup.authenticator.locationswitching.workers.ServiceError.Warning
import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithAlert
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithWarning
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.CustomWarningText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.NetworkErrorText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.ServerErrorText
import com.squareup.ui.model.resources.FixedText

/**
 * Both workers call this, so an alert result from either service call surfaces as an exception
 * rather than as a Failure.
 */
internal fun <S> AuthenticationCallResult<S>.toFailable(): Failable<S, ServiceError> {
  return when (this) {
    is AuthenticationCallResult.Success -> Failable.Success(response)
    is FailureWithWarning -> Failable.Failure(warning.toServiceError())
    is FailureWithAlert -> error("Unexpected [FailureWithAlert].")
  }
}

/**
 * Network and server texts are matched by equality against single instances. Custom text keeps its
 * title and message as FixedText, and any other WarningText subtype throws.
 */
private fun WarningText.toServiceError(): ServiceError {
  return when (this) {
    NetworkErrorText -> NetworkError
    ServerErrorText -> ServerError
    is CustomWarningText -> Warning(FixedText(title), FixedText(message))
    else -> error("Unexpected [WarningText] type: $this")
  }
}
