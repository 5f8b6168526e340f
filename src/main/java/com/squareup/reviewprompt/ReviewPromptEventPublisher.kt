package com.squareup.reviewprompt

/** Tells the review conditions that the prompt was shown, or that the merchant chose to review. */
interface ReviewPromptEventPublisher {
  fun publishPromptShown()

  fun publishReviewAppChosen()
}
