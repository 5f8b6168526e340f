/*
 * Wraps each LeakCanary heap analysis run, timing it on the injected uptime clock, logging its
 * start and result, and sending an analytics event with the result, duration and starter name.
 * After the chain proceeds, a Done result that is a failure or a success with at least one leak
 * goes to the crash reporter as a warning carrying HEAP_ANALYSIS metadata. A Canceled result only
 * drops a breadcrumb. The result is returned unchanged.
 */
package com.squareup.shark

import com.squareup.analytics.Analytics
import com.squareup.crash.Breadcrumb
import com.squareup.crash.CrashMetadata.Tab.HEAP_ANALYSIS
import com.squareup.crash.CrashReporter
import com.squareup.util.Clock
import javax.inject.Inject
import leakcanary.HeapAnalysisInterceptor
import leakcanary.HeapAnalysisInterceptor.Chain
import leakcanary.HeapAnalysisJob.Result
import leakcanary.HeapAnalysisJob.Result.Canceled
import leakcanary.HeapAnalysisJob.Result.Done
import logcat.logcat
import shark.HeapAnalysisFailure
import shark.HeapAnalysisSuccess

/** Logs heap analysis results and reports failed analyses and found leaks. */
class UploadResultInterceptor @Inject constructor(
  private val crashReporter: CrashReporter,
  private val analytics: Analytics,
  private val clock: Clock
) : HeapAnalysisInterceptor {

  /**
   * Exception handed to the crash reporter when an analysis succeeds but finds leaks; its message
   * points to the metadata tab where the details are attached.
   */
  class HeapAnalysisReport : Exception("Check the HEAP ANALYSIS tab") {
    override fun fillInStackTrace(): Throwable = apply {
      val clazz = HeapAnalysisReport::class.java
      val classFilename = "${UploadResultInterceptor::class.java.simpleName}.kt"
      stackTrace = arrayOf(StackTraceElement(clazz.name, "analyzeHeap", classFilename, 1))
    }
  }

  override fun intercept(chain: Chain): Result {
    val startTime = clock.uptimeMillis

    // A job without a starter is labeled "null" in the logs, analytics and metadata.
    val starter =
      chain.job.context.starter?.name ?: "null"

    logcat { "Heap analysis started by $starter" }
    val result = chain.proceed()
    // The duration covers the whole chain.proceed() call, including interceptors further down the
    // chain.
    val totalDuration = clock.uptimeMillis - startTime
    logcat { "Heap analysis result in $totalDuration ms: $result" }
    analytics.logEvent(HeapAnalysisJobEvent(result, totalDuration, starter))

    when (result) {
      is Done -> {
        val analysis = result.analysis
        // Only a success with an empty leak list skips reporting. A failure reports its own
        // exception, and a success with leaks reports a new HeapAnalysisReport.
        val isSuccessWithoutLeak = analysis is HeapAnalysisSuccess && analysis.allLeaks.none()
        if (!isSuccessWithoutLeak) {
          val exception = if (analysis is HeapAnalysisFailure) analysis.exception else HeapAnalysisReport()
          crashReporter.warningThrowableWithMetadata(
              exception
          ) { _, metadata ->
            metadata[HEAP_ANALYSIS, "starter"] = starter
            metadata[HEAP_ANALYSIS, "totalDuration"] = "$totalDuration ms"
            metadata[HEAP_ANALYSIS, "result"] = result.analysis.toString()
          }
        }
      }
      is Canceled -> {
        Breadcrumb.drop(
            "Canceled heap analysis", mapOf(
            "starter" to starter,
            "cancelReason" to result.cancelReason,
            "totalDuration" to "$totalDuration ms"
        )
        )
      }
    }

    return result
  }
}
