package com.squareup.tmn

/** What the parent asks of the e-money transaction on this render. */
sealed class Action {
  /** Starts a transaction, once: asking again on the next render doesn't start another one. */
  object StartPayment : Action()

  /** Leaves the transaction as it is. */
  object NoOp : Action()

  /** Cancels the running transaction on the reader. */
  object CancelPayment : Action()
}
