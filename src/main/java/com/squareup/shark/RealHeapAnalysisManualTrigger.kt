/*
 * Runs a one-off heap analysis on request and writes its text to a uniquely named file in the
 * shared directory, returned through an RxJava Single. Each subscription creates its own job. It
 * schedules a two-minute main-thread timeout that cancels the job and ties stream disposal to
 * cancellation. After a 200 ms main-thread delay, it runs the job and writes the file on the
 * analysis executor.
 */
package com.squareup.shark

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.thread.executor.MainThread
import com.squareup.util.Unique
import io.reactivex.Single
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import leakcanary.HeapAnalysisClient
import leakcanary.JobContext

@ContributesBinding(AppScope::class)
class RealHeapAnalysisManualTrigger @Inject constructor(
  private val analysisClient: HeapAnalysisClient,
  @HeapAnalysisExecutor private val analysisExecutor: Executor,
  @HeapAnalysisSharedDirectory
  private val heapAnalysisSharedDirectoryProvider: Provider<File>,
  private val mainThread: MainThread,
  private val unique: Unique
) : HeapAnalysisManualTrigger {

  override fun analyzeHeapToTextFile(): Single<File> {
    return Single.create { emitter ->
      val job = analysisClient.newJob(JobContext(HeapAnalysisManualTrigger::class))
      // The timeout clock starts at subscription, so the 200 ms start delay counts toward the two
      // minutes.
      mainThread.executeDelayed({
        job.cancel("analysis time out")
      }, ANALYSIS_TIMEOUT_MS)
      emitter.setCancellable {
        job.cancel("canceled by stream")
      }
      mainThread.executeDelayed({
        analysisExecutor.execute {
          try {
          // Blocks the executor thread until the analysis returns. Any Exception thrown here or
          // while writing the file goes to onError.
          val result = job.execute()
          val directory = heapAnalysisSharedDirectoryProvider.get()
          // The return value of mkdirs is ignored. If the directory cannot be created, writeText
          // throws and the error is emitted.
          directory.mkdirs()
          val analysisFile =
            File(
                directory,
                "${HEAP_ANALYSIS_FILE_PREFIX}${unique.generate()}$HEAP_ANALYSIS_FILE_SUFFIX"
            )
          val text = result.toString()
          analysisFile.writeText(text)
          emitter.onSuccess(analysisFile)
          } catch (e: Exception) {
            emitter.onError(e)
          }
        }
      }, ANALYSIS_START_DELAY_MS)
    }
  }

  companion object {
    const val HEAP_ANALYSIS_FILE_PREFIX = "heap-analysis-"
    const val HEAP_ANALYSIS_FILE_SUFFIX = ".txt"
    private const val ANALYSIS_START_DELAY_MS = 200L
    /**
     * Two minutes, which is 120000 ms.
     */
    private val ANALYSIS_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(2)
  }
}
