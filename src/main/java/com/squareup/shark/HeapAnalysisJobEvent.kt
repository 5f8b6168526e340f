package com.squareup.shark

import com.squareup.eventstream.v2.AppEvent
import leakcanary.HeapAnalysisJob.Result
import shark.HeapAnalysisSuccess

/**
 * Every field after shark_canceled is null when the job was cancelled; leak counts are null when
 * the analysis did not succeed.
 */
class HeapAnalysisJobEvent(
  result: Result,
  totalDurationMillis: Long,
  starter: String
) : AppEvent(CATALOG_NAME) {

  /** Total milliseconds spent finding leaks, dumping the heap, or cancelling */
  val shark_total_ms = totalDurationMillis

  /**
   * Class name of whatever started the job, as passed in by the caller.
   */
  val shark_starter = starter

  /** Whether the heap analysis was cancelled before dumping the heap */
  val shark_canceled = result is Result.Canceled

  /** If [shark_canceled] then the reason such as "HEAP_ANALYSIS_DIAGNOSTICS flag not enabled" */
  val shark_cancel_reason: String?

  /** If not [shark_canceled] then the number of milliseconds spent dumping the heap */
  val shark_dump_ms: Long?

  /** If not [shark_canceled] then the number of milliseconds spent finding leaks */
  val shark_analysis_ms: Long?

  /** If not [shark_canceled] then the number of different types of leaks in this heap dump */
  val shark_leak_types: Int?

  /** If not [shark_canceled] then the number of leaking objects in this heap dump */
  val shark_leaking_objects: Int?

  /** If not [shark_canceled] then the sum of [Leak.totalRetainedHeapByteSize] of [HeapAnalysisSuccess.allLeaks] */
  val shark_total_retained_bytes: Int?

  /** If not [shark_canceled] then the sum of [Leak.totalRetainedObjectCount] of [HeapAnalysisSuccess.allLeaks] */
  val shark_total_retained_objects: Int?

  /** If not [shark_canceled], then number of objects unreachable from GC roots in this heap dump */
  val shark_unreachable_objects: Int?

  /** If not [shark_canceled], then the number of milliseconds spent stripping the heap dump */
  val shark_strip_ms: Long?

  init {
    // A cancelled job has only a reason; no dump happened, so every measurement stays null.
    if (shark_canceled) {
      shark_cancel_reason = (result as Result.Canceled).cancelReason
      shark_dump_ms = null
      shark_analysis_ms = null
      shark_leak_types = null
      shark_leaking_objects = null
      shark_total_retained_bytes = null
      shark_total_retained_objects = null
      shark_unreachable_objects = null
      shark_strip_ms = null
    } else {
      shark_cancel_reason = null
      // Any result that is not Canceled must be Done, or this cast throws ClassCastException.
      val done = result as Result.Done
      val heapAnalysis = done.analysis
      shark_dump_ms = heapAnalysis.dumpDurationMillis
      shark_analysis_ms = heapAnalysis.analysisDurationMillis
      // A failed analysis still reports dump and analysis times, but no leak data or strip time.
      if (heapAnalysis is HeapAnalysisSuccess) {
        shark_leak_types = heapAnalysis.allLeaks.count()
        // Counts leak traces. For example, two leaks with 3 and 1 traces give 4.
        shark_leaking_objects = heapAnalysis.allLeaks.fold(0) { acc, leak ->
          acc + leak.leakTraces.size
        }
        // A leak with no retained size adds 0, so the total can undercount.
        shark_total_retained_bytes = heapAnalysis.allLeaks.fold(0) { acc, leak ->
          acc + (leak.totalRetainedHeapByteSize ?: 0)
        }
        shark_total_retained_objects = heapAnalysis.allLeaks.fold(0) { acc, leak ->
          acc + (leak.totalRetainedObjectCount ?: 0)
        }
        shark_unreachable_objects = heapAnalysis.unreachableObjects.size
        // Strip time is reported only when the analysis succeeded.
        shark_strip_ms = done.stripHeapDumpDurationMillis
      } else {
        shark_leak_types = null
        shark_leaking_objects = null
        shark_total_retained_bytes = null
        shark_total_retained_objects = null
        shark_unreachable_objects = null
        shark_strip_ms = null
      }
    }
  }

  companion object {
    private const val CATALOG_NAME = "shark"
  }
}
