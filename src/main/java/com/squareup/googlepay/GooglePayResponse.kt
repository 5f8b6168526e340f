package com.squareup.googlepay

/**
 * Represents responses of a tokenization attempt.
 */
sealed class GooglePayResponse {
  // The tokenization succeeded
  object Success : GooglePayResponse()
  // The tokenization was cancelled
  object Cancelled : GooglePayResponse()
}
