/*
 * Turns the jail sync lifecycle into analytics events: each log method builds one ActionEvent
 * carrying the attempt count and sends it through the injected Analytics. Failure reasons are
 * flattened into plain errorType and errorInfo strings before logging. The class is bound to
 * JailAnalytics in activity scope through Anvil.
 */
package com.squareup.jail.analytics

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.jailkeeper.JailKeeper.State.FAILED
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealJailAnalytics @Inject constructor(
  private val analytics: Analytics
) : JailAnalytics {
  override fun logSyncAttempt(attempt: Int) {
    analytics.logEvent(SyncEvent(attempt))
  }

  override fun logSyncFailed(
    attempt: Int,
    failureReason: FAILED.Reason,
    jailCode: String
  ) {
    // errorInfo stays empty for CatalogNotReadyAfterSync, which carries no detail. For example, a
    // ServiceError wrapping an IOException logs errorType "JailKeeperServiceError" and errorInfo
    // "IOException".
    var errorInfo = ""
    var errorType = ""
    when (failureReason) {
      is FAILED.Reason.ServiceError -> {
        errorType = "JailKeeperServiceError"
        errorInfo = failureReason.throwable.javaClass.simpleName
      }
      is FAILED.Reason.CatalogSyncError -> {
        errorType = "CatalogSyncError"
        // This records the enum name of the sync error's type, not a message.
        errorInfo = failureReason.syncError.errorType.name
      }
      FAILED.Reason.CatalogNotReadyAfterSync -> errorType = "CatalogNotReadyAfterSync"
    }
    analytics.logEvent(
        SyncFailedEvent(
            attempts = attempt,
            errorType = errorType,
            errorInfo = errorInfo,
            jailCode = jailCode
        )
    )
  }

  override fun logSyncCompleted(attempt: Int) {
    analytics.logEvent(SyncCompletedEvent(attempt))
  }

  override fun logExitedByLogout(attempt: Int) {
    analytics.logEvent(ExitedByLogoutEvent(attempt))
  }

  /**
   * The lambda passed to ActionEvent supplies the event's name, and the attempts property travels
   * with it.
   */
  class SyncEvent(val attempts: Int) : ActionEvent({ "JailKeeper: Syncing" })
  class SyncFailedEvent(
    val attempts: Int,
    val errorType: String,
    val errorInfo: String,
    val jailCode: String
  ) : ActionEvent({ "JailKeeper: Syncing: Failed" })

  class SyncCompletedEvent(val attempts: Int) : ActionEvent({ "JailKeeper: Syncing: Completed" })
  class ExitedByLogoutEvent(val attempts: Int) : ActionEvent({ "JailKeeper: Logout: User Initiated" })
}
