package com.squareup.checkoutflow.emoney.miryo

/**
 * The e-money transaction left "miryo" (its result never learned) when the app stopped: the
 * reader connection and transaction ids that the server must be told about after a restart.
 */
interface DanglingMiryo {
  fun hasDanglingMiryo(): Boolean

  /** The connection id of the dangling transaction, or null when there is none. */
  val connectionId: String?

  /** The id of the dangling transaction, or null when there is none. */
  val transactionId: String?

  fun clearLastMiryo()
}
