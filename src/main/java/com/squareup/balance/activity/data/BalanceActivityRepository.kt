package com.squareup.balance.activity.data

import io.reactivex.Observable
import io.reactivex.Single

/** Repository that provides access to the user's balance activity. */
interface BalanceActivityRepository {
  /**
   * Returns an Observable that emits the balance activity of the given type.
   */
  fun balanceActivity(type: BalanceActivityType): Observable<BalanceActivity>

  /**
   * Tries to fetch more balance activity of the given type.
   */
  fun fetchMoreBalanceActivity(type: BalanceActivityType): Single<BalanceActivity>

  /**
   * reset the current stack fetched.
   */
  fun reset()
}
