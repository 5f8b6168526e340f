package com.squareup.backgroundworker

import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkerFactory
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.util.BuildFlavor
import com.squareup.util.PosBuild
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
@ContributesTo(AppScope::class)
object BackgroundWorkModule {
  /**
   * Declares the WorkerFactory set so injection still works when no other module contributes a
   * factory.
   */
  @Provides
  @ElementsIntoSet
  fun provideEmptyStarterSet(): Set<@JvmSuppressWildcards WorkerFactory> = setOf()

  // The configuration for the shared WorkManager instance, used to determine the WorkerFactory
  // used in creating new workers as well as the logging level for messages.
  @SingleIn(AppScope::class)
  @Provides fun provideConfiguration(
    delegatingWorkerFactory: DelegatingBackgroundWorkerFactory,
    posBuild: PosBuild
  ): Configuration {
    // Only development builds log at DEBUG; release and beta show errors only. The when is
    // exhaustive, so a new flavor must be added here.
    val loggingLevel = when (posBuild.buildFlavor) {
      BuildFlavor.RELEASE -> Log.ERROR
      BuildFlavor.DEVELOPMENT -> Log.DEBUG
      BuildFlavor.BETA -> Log.ERROR
    }
    return Configuration.Builder()
        .setMinimumLoggingLevel(loggingLevel)
        .setWorkerFactory(delegatingWorkerFactory)
        .build()
  }
}
