/*
 * Builds the heap analysis client from three parts: an ordered list of interceptors that can
 * cancel a job, a config that uses the app's object inspectors, adds no extra metadata and strips
 * heap dumps, and a directory read through a provider. Account and flag checks run before the disk
 * and memory minimums. The startup delay and the once-per-period limit apply only to jobs started
 * by background or screen-off triggers.
 */
package com.squareup.shark

import android.app.Application
import com.squareup.shark.config.SquareObjectInspectors
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import leakcanary.BackgroundTrigger
import leakcanary.ConditionalInterceptor
import leakcanary.HeapAnalysisClient
import leakcanary.HeapAnalysisConfig
import leakcanary.HeapAnalysisInterceptor
import leakcanary.JobContext
import leakcanary.MinimumDiskSpaceInterceptor
import leakcanary.MinimumElapsedSinceStartInterceptor
import leakcanary.MinimumMemoryInterceptor
import leakcanary.OncePerPeriodInterceptor
import leakcanary.ProcessInfo
import leakcanary.SaveResourceIdsInterceptor
import leakcanary.ScreenOffTrigger
import shark.MetadataExtractor

class HeapAnalysisClientFactory @Inject constructor(
  private val application: Application,
  private val featureFlagInterceptor: FeatureFlagInterceptor,
  @ResultInterceptor private val resultInterceptor: HeapAnalysisInterceptor,
  @HeapAnalysisDirectory private val heapAnalysisDirectoryProvider: Provider<File>,
  private val processInfo: ProcessInfo,
  private val oncePerPeriodInterceptor: OncePerPeriodInterceptor
) {

  fun create(): HeapAnalysisClient {

    // Order matters here: the result interceptor sits first, ahead of every check that may cancel
    // the job, and resource ids are saved last.
    val interceptors = listOf(
        resultInterceptor,
        featureFlagInterceptor,
        MinimumDiskSpaceInterceptor(
            application,
            MINIMUM_DISK_SPACE_BYTES,
            processInfo
        ),
        MinimumMemoryInterceptor(
            application,
            MINIMUM_REQUIRED_AVAILABLE_MEMORY_BYTES,
            processInfo
        ),
        ConditionalInterceptor(
            MinimumElapsedSinceStartInterceptor(MINIMUM_ELAPSED_SINCE_START_MILLIS, processInfo)
        ) {
          hasBackgroundTrigger(it.context)
        },
        ConditionalInterceptor(oncePerPeriodInterceptor) {
          hasBackgroundTrigger(it.context)
        },
        SaveResourceIdsInterceptor(application.resources)
    )

    val config = HeapAnalysisConfig(
        objectInspectors = SquareObjectInspectors.appInspectors,
        metadataExtractor = MetadataExtractor { emptyMap() },
        stripHeapDump = true
    )

    return HeapAnalysisClient(
        { heapAnalysisDirectoryProvider.get() },
        config,
        interceptors
    )
  }

  /**
   * True for the two automatic starters only, so a manual start skips both the startup delay and
   * the once-per-period limit.
   */
  private fun hasBackgroundTrigger(context: JobContext): Boolean {
    return context.starter == BackgroundTrigger::class.java ||
        context.starter == ScreenOffTrigger::class.java
  }

  companion object {
    const val MINIMUM_DISK_SPACE_BYTES = 200_000_000L // 200 MB
    const val MINIMUM_REQUIRED_AVAILABLE_MEMORY_BYTES = 100_000_000L // 100 MB
    val MINIMUM_ELAPSED_SINCE_START_MILLIS = TimeUnit.SECONDS.toMillis(30) // 30 seconds
  }
}
