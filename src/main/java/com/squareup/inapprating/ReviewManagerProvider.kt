package com.squareup.inapprating

import com.google.android.play.core.review.ReviewManager

/** Provides a new ReviewManager to [InAppRatingRunner]. */
interface ReviewManagerProvider {
  /**
   * InAppRatingRunner calls this once per showInAppRating, so each request gets its own manager.
   */
  fun get(): ReviewManager
}
