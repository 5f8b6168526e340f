@file:JvmName("SuccessOrFailureLogger")

package com.squareup.receiving

import com.squareup.receiving.ReceivedResponse.Error.ClientError
import com.squareup.receiving.ReceivedResponse.Error.NetworkError
import com.squareup.receiving.ReceivedResponse.Error.ServerError
import com.squareup.receiving.ReceivedResponse.Error.SessionExpired
import com.squareup.receiving.ReceivedResponse.Okay.Rejected
import timber.log.Timber

/**
 * Log a message describing the failure when there is one.
 *
 * To specify the code path that leads to the failure, provide a usage string, like,
 * "loading settings", or "loading report page".
 */
fun <T> SuccessOrFailure<T>.logFailure(usage: String) {
  // Success results log nothing.
  if (this is SuccessOrFailure.ShowFailure) {
    // Client errors log the response object and server errors log the status code. Rejected,
    // expired-session and network failures log only the usage. Any other received kind falls to
    // else and is not logged.
    when (val received = this.received) {
      is Rejected -> Timber.tag("SuccessOrFailureLogger").d("Response rejected during $usage")
      is SessionExpired -> Timber.tag("SuccessOrFailureLogger").d("Session expired during $usage")
      is NetworkError -> Timber.tag("SuccessOrFailureLogger").d("Network error during $usage")
      is ClientError -> Timber.tag("SuccessOrFailureLogger").d("Response object during $usage: ${received.response}")
      is ServerError -> Timber.tag("SuccessOrFailureLogger").d("Server error during $usage: ${received.statusCode}")
      else -> {}
    }
  }
}
