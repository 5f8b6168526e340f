package com.squareup.ordermanagerdata

/**
 * Enumerates three cancellation reasons; OTHER covers anything outside the two specific ones.
 */
enum class CancellationReason {
  NOT_IN_STOCK,
  CUSTOMER_REQUEST,
  OTHER
}
