package com.squareup.inapprating

/**
 * Interface to signal from [InAppRatingRunner] to notify that whatever task was dependent
 * on this review request is complete.
 */
interface ReviewManagerCompletionHandler {
  /**
   * Called once per review request, on both success and failure.
   */
  fun onComplete()
}
