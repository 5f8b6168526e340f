package com.squareup.balance.squarecard.cancelbizbank

/**
 * Each output is a stateless singleton object, so outputs compare by identity.
 */
sealed class MaybeCancelBizbankOutput {
  /**
   * Exited bizbank cancellation flow, but no cancellation was performed.
   */
  object Aborted : MaybeCancelBizbankOutput()

  object ExitWithoutAction : MaybeCancelBizbankOutput()

  object ExitWithSuccess : MaybeCancelBizbankOutput()

  object ExitWithFailure : MaybeCancelBizbankOutput()
}
