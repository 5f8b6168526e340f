package com.squareup.balance.squarecard.cancelbizbank

import com.squareup.balance.squarecard.cancel.DeactivationReason

/**
 * fromCheckingFlow defaults to false, so callers can leave it out.
 */
data class MaybeCancelBizbankProps(
  /**
   * Why the Square Card is being deactivated.
   */
  val deactivationReason: DeactivationReason,
  /**
   * True if the bizbank account is active.
   */
  val isBizbankActive: Boolean,
  val fromCheckingFlow: Boolean = false
)
