/*
 * Wires heap analysis into the app scope. It registers the starter as a scoped app-scope member
 * and binds the upload interceptor as the result interceptor. It also provides app-scope
 * singletons for the period limiter, the client, a one-thread executor and two cache directories.
 * The client comes from the factory, which takes the period interceptor and the analysis directory
 * from here.
 */
package com.squareup.shark

import android.app.Application
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Threads
import com.squareup.thread.executor.Executors
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.io.File
import java.util.concurrent.Executor
import leakcanary.HeapAnalysisClient
import leakcanary.HeapAnalysisInterceptor
import leakcanary.OncePerPeriodInterceptor
import mortar.Scoped

@Module @ContributesTo(AppScope::class)
abstract class HeapAnalysisModule {
  @Binds @IntoSet @ForScope(AppScope::class)
  abstract fun bindHeapAnalysisStarterToAppScope(scoped: HeapAnalysisStarter): Scoped

  /**
   * This nested module holds only the result interceptor binding, so that binding can be replaced
   * without touching the rest of the module.
   */
  @Module @ContributesTo(AppScope::class)
  abstract class ReplacedInTestsModule {
    @Binds @ResultInterceptor
    abstract fun bindUploadResultInterceptor(
      interceptor: UploadResultInterceptor
    ): HeapAnalysisInterceptor
  }

  companion object {
    @Provides @SingleIn(AppScope::class)
    fun provideOncePerPeriodInterceptor(application: Application) =
      OncePerPeriodInterceptor(application)

    @Provides @SingleIn(AppScope::class)
    fun provideHeapAnalysisClient(factory: HeapAnalysisClientFactory): HeapAnalysisClient =
      factory.create()

    /**
     * Provides the Executor the heap analysis will run on.
     */
    @Provides @SingleIn(AppScope::class) @HeapAnalysisExecutor
    fun provideHeapAnalysisExecutor(): Executor {
      // A single background thread, so queued analyses run one at a time.
      return Executors.newSingleThreadExecutor(
        Threads.backgroundThreadFactory("HeapAnalysis")
      )
    }

    @Provides @SingleIn(AppScope::class) @HeapAnalysisDirectory
    fun provideHeapAnalysisDirectory(application: Application): File =
      File(application.cacheDir, "heap-analysis")

    @Provides @SingleIn(AppScope::class) @HeapAnalysisSharedDirectory
    fun provideHeapAnalysisSharedDirectory(application: Application): File =
      File(application.cacheDir, "heap-analysis-shared")
  }
}
