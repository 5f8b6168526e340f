/*
 * Reports the front-of-transaction loyalty setting as always off: the flag check, the current
 * value and the stream all give false.
 */
package com.squareup.loyaltycheckin.impl.noop

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionSetting
import io.reactivex.Observable

@ContributesBinding(ActivityScope::class)
object NoopLoyaltyFrontOfTransactionSetting : LoyaltyFrontOfTransactionSetting {
  /**
   * Each read builds a new stream that emits false once and then completes.
   */
  override val valuesStream: Observable<Boolean>
    get() = Observable.just(false)

  override fun featureFlagOn() = false

  override val value: Boolean
    get() = false

  /**
   * The argument is dropped, so value and valuesStream stay false after any call.
   */
  override fun setValueLocally(enabledLocally: Boolean) {
  }

}
