/*
 * Lifecycle worker that reports whether the refund flow is consuming card swipes: starting it sets
 * the flag to true, and stopping it sets the flag back to false.
 */
package com.squareup.giftcard.refund

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.workflow1.LifecycleWorker
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
@ContributesBinding(
  boundType = GiftCardRefundSwipeConsumptionStatus::class,
  scope = ActivityScope::class,
)
class RealGiftCardRefundSwipeConsumptionStatus @Inject constructor() :
  GiftCardRefundSwipeConsumptionStatus, LifecycleWorker() {
  /**
   * The flag starts as false, and the BehaviorRelay replays the latest value to each new
   * subscriber, so late observers still get the current state.
   */
  private val isConsumingSwipesRelay = BehaviorRelay.createDefault(false)

  override fun isConsumingSwipes(): Observable<Boolean> {
    return isConsumingSwipesRelay
  }

  override fun onStarted() {
    isConsumingSwipesRelay.accept(true)
  }

  override fun onStopped() {
    isConsumingSwipesRelay.accept(false)
  }
}
