package com.squareup.inapprating

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

/** Production version of [ReviewManagerCompletionHandler] that tells the IAR gatekeeper complete.  */
@ContributesBinding(ActivityScope::class)
class ReleaseReviewManagerCompletionHandler @Inject constructor(
  private val inAppRatingGatekeeping: InAppRatingGatekeeping
) : ReviewManagerCompletionHandler {
  /**
   * Emits Complete, which returns InAppRatingGatekeeper to Idle while it is collecting.
   */
  override fun onComplete() {
    inAppRatingGatekeeping.completeInAppRating()
  }
}
