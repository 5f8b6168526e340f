/*
 * Binds a review-prompt event publisher into the activity scope whose shown and app-chosen calls
 * both do nothing.
 */
package com.squareup.reviewprompt

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope

@ContributesBinding(ActivityScope::class)
object NoOpReviewPromptEventPublisher : ReviewPromptEventPublisher {
  override fun publishPromptShown() {
    // No-op
  }

  override fun publishReviewAppChosen() {
    // No-op
  }
}
