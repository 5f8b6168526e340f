package com.squareup.refund

/**
 * How a card-present refund attempt last ended: [UNKNOWN] before any reader result, [NONE] after
 * a result without error, [RETRY] when the seller may try the card again, [FATAL] when the refund
 * attempt must end.
 */
enum class CardPresentRefundErrorState {
  UNKNOWN,
  NONE,
  RETRY,
  FATAL
}
