package com.squareup.receiving

import androidx.annotation.StringRes
import com.squareup.common.strings.R
import com.squareup.receiving.ReceivedResponse.Error.ClientError
import com.squareup.receiving.ReceivedResponse.Error.NetworkError
import com.squareup.receiving.ReceivedResponse.Error.ServerError
import com.squareup.receiving.ReceivedResponse.Error.SessionExpired
import com.squareup.receiving.ReceivedResponse.Okay
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Turns a [SuccessOrFailure.ShowFailure] into the [FailureMessage] to show. A response that came
 * back (rejected, or a client error with a body) supplies its own [FailureMessage.Parts]; what it
 * leaves out is the default title given by the caller and the default error text. Errors without
 * a response get the network, server or session-expired texts.
 */
class FailureMessageFactory @Inject constructor(private val res: Res) {
  fun <T> get(
    showFailure: SuccessOrFailure.ShowFailure<T>,
    @StringRes defaultTitleId: Int
  ): FailureMessage = get(showFailure, defaultTitleId) { FailureMessage.Parts() }

  fun <T> get(
    showFailure: SuccessOrFailure.ShowFailure<T>,
    @StringRes defaultTitleId: Int,
    toParts: (T) -> FailureMessage.Parts
  ): FailureMessage = when (val received = showFailure.received) {
    is Okay -> fromParts(toParts(received.response), defaultTitleId, false)
    is ClientError -> fromParts(
        received.response?.let(toParts) ?: FailureMessage.Parts(), defaultTitleId, false
    )
    is NetworkError -> message(R.string.network_error_title, R.string.network_error_message, true)
    is ServerError -> message(R.string.server_error_title, R.string.server_error_message, true)
    is SessionExpired ->
      message(R.string.session_expired_title, R.string.session_expired_message, false)
  }

  private fun fromParts(
    parts: FailureMessage.Parts,
    @StringRes defaultTitleId: Int,
    defaultRetryable: Boolean
  ) = FailureMessage(
      title = parts.title.takeUnless { it.isNullOrBlank() } ?: res.getString(defaultTitleId),
      body = parts.body.takeUnless { it.isNullOrBlank() } ?: res.getString(R.string.error_default),
      retryable = parts.retryable ?: defaultRetryable
  )

  private fun message(
    @StringRes titleId: Int,
    @StringRes bodyId: Int,
    retryable: Boolean
  ) = FailureMessage(res.getString(titleId), res.getString(bodyId), retryable)
}
