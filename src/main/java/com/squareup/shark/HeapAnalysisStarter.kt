/*
 * Starts LeakCanary's background and screen-off heap analysis triggers when its Mortar scope is
 * entered and stops them when it exits. Both triggers share the injected analysis client and
 * executor. Entering the scope also queues deletion of leftover heap dumps and analysis text files
 * and installs the app watcher.
 */
package com.squareup.shark

import android.app.Application
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.shark.config.AppWatcherManualInstaller
import java.io.File
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Provider
import leakcanary.BackgroundTrigger
import leakcanary.HeapAnalysisClient
import leakcanary.ProcessInfo
import leakcanary.ScreenOffTrigger
import mortar.MortarScope
import mortar.Scoped

/**
 * Injectable class responsible for setting up [BackgroundTrigger] and [ScreenOffTrigger].
 */
@SingleIn(AppScope::class)
class HeapAnalysisStarter @Inject constructor(
  private val application: Application,
  private val analysisClient: HeapAnalysisClient,
  @HeapAnalysisExecutor private val analysisExecutor: Executor,
  @HeapAnalysisDirectory private val heapAnalysisDirectoryProvider: Provider<File>,
  processInfo: ProcessInfo
) : Scoped {
  /**
   * The trailing empty lambda is the last constructor argument, and this class adds no behaviour
   * through it.
   */
  private val backgroundTrigger = BackgroundTrigger(
      application, analysisClient, analysisExecutor, processInfo
  ) {}

  private val screenOffTrigger = ScreenOffTrigger(
      application, analysisClient, analysisExecutor
  ) {}

  /**
   * Cleanup is only queued on the executor, so the triggers start without waiting for it.
   */
  override fun onEnterScope(scope: MortarScope) {
    // Delete leftovers if any.
    analysisExecutor.execute {
      analysisClient.deleteHeapDumpFiles()
      // The directory is resolved on the executor thread. Only names like heap-analysis-x.txt
      // match, and when listFiles returns null for a missing directory, ?. skips the loop.
      heapAnalysisDirectoryProvider.get()
          .listFiles { _, name -> name.startsWith("heap-analysis-") && name.endsWith(".txt") }
          ?.forEach { it.delete() }
    }
    backgroundTrigger.start()
    screenOffTrigger.start()
    AppWatcherManualInstaller.install(application)
  }

  /**
   * Only the triggers are stopped. The watcher install and any queued cleanup are not undone.
   */
  override fun onExitScope() {
    backgroundTrigger.stop()
    screenOffTrigger.stop()
  }
}
