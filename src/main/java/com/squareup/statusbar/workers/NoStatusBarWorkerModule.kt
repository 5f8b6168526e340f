package com.squareup.statusbar.workers

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** For devices with no status bar of the app's own: there is nothing to hide. */
@Module
object NoStatusBarWorkerModule {
  @Provides
  fun provideHideStatusBarWorker(): HideStatusBarWorker = NoHideStatusBarWorker

  private object NoHideStatusBarWorker : HideStatusBarWorker {
    override fun run(): Flow<Nothing> = emptyFlow()
  }
}
