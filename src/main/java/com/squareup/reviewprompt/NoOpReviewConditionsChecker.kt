/*
 * Binds a review-conditions checker into the activity scope whose stream emits one value and
 * completes, never reporting conditions met.
 */
package com.squareup.reviewprompt

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import io.reactivex.Observable

/**
 * Always returns false.
 */
@ContributesBinding(ActivityScope::class)
object NoOpReviewConditionsChecker : ReviewConditionsChecker {
  /**
   * Observable.just emits this single false and then completes.
   */
  override fun areConditionsSatisfied() = Observable.just(false)
}
