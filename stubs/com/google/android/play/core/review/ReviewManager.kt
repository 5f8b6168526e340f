// Stand-in for Play Core's in-app review API (com.google.android.play.core.review). This build has
// no Play Store to rate the app in: asking for a review flow succeeds, and launching it shows nothing
// and completes at once, as the Play Store does when it chooses not to show the dialog.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.play.core.tasks.Task

interface ReviewManager {
  fun requestReviewFlow(): Task<ReviewInfo>

  fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?>
}

/** Permission to show the review dialog once. */
class ReviewInfo internal constructor()

object ReviewManagerFactory {
  @JvmStatic
  fun create(context: Context): ReviewManager = object : ReviewManager {
    override fun requestReviewFlow(): Task<ReviewInfo> = Task.success(ReviewInfo())

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> =
      Task.success(null)
  }
}
