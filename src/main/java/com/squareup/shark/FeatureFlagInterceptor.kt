/*
 * Gates each heap analysis job on fresh account status and feature flags before it goes on down
 * the interceptor chain. The job is cancelled when no status update is recorded, or when the last
 * update is two hours old or more. Otherwise the job's starter class decides which flag must be
 * on.
 */
package com.squareup.shark

import com.squareup.accountstatus.AccountStatusUpdateTracker
import com.squareup.settings.server.Features
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import leakcanary.BackgroundTrigger
import leakcanary.HeapAnalysisInterceptor
import leakcanary.HeapAnalysisJob
import leakcanary.ScreenOffTrigger

class FeatureFlagInterceptor @Inject constructor(
  private val features: Features,
  private val accountStatusUpdateTracker: AccountStatusUpdateTracker
) : HeapAnalysisInterceptor {

  override fun intercept(chain: HeapAnalysisInterceptor.Chain): HeapAnalysisJob.Result {
    val starter = chain.job.context.starter
    // Null means no update was recorded. For example, 3 hours (10,800,000 ms) is past the
    // 7,200,000 ms limit and cancels the job, while 1 hour falls through to the flag checks.
    val elapsedMillisSinceLastUpdate = accountStatusUpdateTracker.elapsedMillisSinceLastUpdate
    if (elapsedMillisSinceLastUpdate == null) {
      chain.job.cancel("No account/status saved recently")
    } else if (elapsedMillisSinceLastUpdate >= MAX_FLAG_AGE_MILLIS) {
      chain.job.cancel("Account/status age exceeds max age")
    } else {
      when (starter) {
        BackgroundTrigger::class.java, ScreenOffTrigger::class.java -> {
          if (!features.isEnabled(Features.Feature.HEAP_ANALYSIS_AUTOMATIC)) {
            chain.job.cancel("HEAP_ANALYSIS_AUTOMATIC flag not enabled")
          }
        }
        HeapAnalysisManualTrigger::class.java -> {
          if (!features.isEnabled(Features.Feature.HEAP_ANALYSIS_DIAGNOSTICS)) {
            chain.job.cancel("HEAP_ANALYSIS_DIAGNOSTICS flag not enabled")
          }
        }
        else -> chain.job.cancel("Unexpected analysis starter ${starter?.name}")
      }
    }
    return chain.proceed()
  }

  companion object {
    internal val MAX_FLAG_AGE_MILLIS = TimeUnit.HOURS.toMillis(2)
  }
}
