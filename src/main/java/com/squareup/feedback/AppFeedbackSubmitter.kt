package com.squareup.feedback

import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single

/**
 * Submits a rating and text feedback given by the user; where it goes is decided by the
 * [AppFeedbackSubmitter] implementation.
 */
interface AppFeedbackSubmitter {
  /**
   * Failures arrive as a ShowFailure value, not as a Single error.
   */
  fun submit(
    rating: Int,
    feedback: String
  ): Single<SuccessOrFailure<AppFeedbackResponse>>
}
