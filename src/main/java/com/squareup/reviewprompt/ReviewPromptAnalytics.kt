package com.squareup.reviewprompt

/** Logs what happens to the review prompt. */
interface ReviewPromptAnalytics {
  fun logReviewPromptShown()

  fun logRateNowClicked()

  fun logLaterClicked()
}
