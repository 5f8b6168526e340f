/*
 * Supplies InAppRatingRunner with a ReviewManager built from the activity that ActivityProvider
 * returns.
 */
package com.squareup.inapprating

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.ui.ActivityProvider
import javax.inject.Inject

/** Production version of [ReviewManagerProvider] that creates a review manager instance. */
@ContributesBinding(ActivityScope::class)
class ReleaseReviewManagerProvider @Inject constructor(
  val activityProvider: ActivityProvider
) : ReviewManagerProvider {
  /**
   * The activity is read on each call, not at construction, so the manager uses whichever activity
   * is current when a rating is requested.
   */
  override fun get(): ReviewManager {
    return ReviewManagerFactory.create(activityProvider.activity)
  }
}
