/*
 * Supplies app-wide single instances of the native library loader and of Crashnado through Dagger.
 */
package com.squareup.cardreader.loader

import android.app.Application
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.crashnado.Crashnado
import com.squareup.crashnado.CrashnadoReporter
import com.squareup.crashnado.RealCrashnado
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Provides

@dagger.Module @ContributesTo(AppScope::class) object RelinkerLibraryLoaderModule {
  /**
   * Returns the Relinker-backed implementation under the LibraryLoader interface. The loader needs
   * Crashnado, and Crashnado is provided by the method below in this same module.
   */
  @Provides @SingleIn(AppScope::class) fun bindRelinkerLoader(
    application: Application,
    crashnado: Crashnado,
    libraryLogger: LibraryLoader.NativeLibraryLogger
  ): LibraryLoader = RelinkerLibraryLoader(application, crashnado, libraryLogger)

  @Provides @SingleIn(AppScope::class) fun provideCrashnado(
    application: Application,
    crashReporter: CrashnadoReporter
  ): Crashnado = RealCrashnado(application, crashReporter)
}
