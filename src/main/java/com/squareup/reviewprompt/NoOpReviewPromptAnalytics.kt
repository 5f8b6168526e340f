/*
 * Binds review-prompt analytics into the activity scope, accepting the shown, rate-now and later
 * events while recording none of them.
 */
package com.squareup.reviewprompt

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope

@ContributesBinding(ActivityScope::class)
object NoOpReviewPromptAnalytics : ReviewPromptAnalytics {
  override fun logReviewPromptShown() {
    // No-op
  }

  override fun logRateNowClicked() {
    // No-op
  }

  override fun logLaterClicked() {
    // No-op
  }
}
