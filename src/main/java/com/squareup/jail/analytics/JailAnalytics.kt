package com.squareup.jail.analytics

import com.squareup.jailkeeper.JailKeeper.State.FAILED

/**
 * Interface to log issues related in the Jail workflow.
 */
interface JailAnalytics {

  fun logSyncAttempt(attempt: Int)

  /**
   * Reports one failed attempt; failureReason decides which errorType is logged.
   */
  fun logSyncFailed(
    attempt: Int,
    failureReason: FAILED.Reason,
    jailCode: String
  )

  fun logSyncCompleted(attempt: Int)

  fun logExitedByLogout(attempt: Int)
}
