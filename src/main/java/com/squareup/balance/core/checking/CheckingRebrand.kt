package com.squareup.balance.core.checking

import io.reactivex.Observable

/**
 * Whether the balance screens call the seller's account and card "checking" and "debit card"
 * rather than by their older names.
 */
interface CheckingRebrand {
  /** The setting now and whenever it changes. */
  val active: Observable<Boolean>

  /** The setting now. */
  fun isActive(): Boolean
}
