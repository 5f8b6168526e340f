/*
 * Requests a ReviewInfo from the Play review API and, on success, launches the review flow on the
 * current activity. When that flow finishes, or the request fails, it calls the completion
 * handler, so the gatekeeper is signalled in either case.
 */
package com.squareup.inapprating

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.RuntimeExecutionException
import com.google.android.play.core.tasks.Task
import com.squareup.logging.RemoteLog
import com.squareup.ui.ActivityProvider
import javax.inject.Inject

/**
 * Uses ReviewManager to show an in-app rating popover.
 */
class InAppRatingRunner @Inject constructor(
  private val activityProvider: ActivityProvider,
  private val reviewManagerHandler: ReviewManagerCompletionHandler,
  private val reviewManagerProvider: ReviewManagerProvider
) {

  fun showInAppRating() {
    val manager: ReviewManager = reviewManagerProvider.get()
    val request: Task<ReviewInfo> = manager.requestReviewFlow()
    // Runs once the request task finishes, whether it succeeded or failed.
    request.addOnCompleteListener { task ->
      if (task.isSuccessful) {
        // We got the ReviewInfo object
        val flow = manager.launchReviewFlow(activityProvider.activity, task.result)

        // Complete regardless of whether the flow was shown.
        flow.addOnCompleteListener { _ -> reviewManagerHandler.onComplete() }
      } else {
        // The error code is read only when the failure is a RuntimeExecutionException; for any
        // other exception it is null in the log message.
        val e = task.exception as? RuntimeExecutionException
        val errorCode = e?.errorCode

        RemoteLog.w(
            task.exception,
            "Failed to retrieve ReviewInfo from ReviewManagerFactory. Error Code $errorCode"
        )
        reviewManagerHandler.onComplete() // Complete on failures
      }
    }
  }
}
