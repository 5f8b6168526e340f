/*
 * Factory for AppStart: get fetches Perfs from its Provider and returns its appStart through the
 * module's provideAppStart.
 */
package com.squareup.perf

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import tart.legacy.AppStart
import tart.legacy.Perfs

class PerfModule_Companion_ProvideAppStartFactory(
  private val perfs: Provider<Perfs>
) : Factory<AppStart> {
  override fun get(): AppStart = provideAppStart(perfs.get())

  companion object {
    @JvmStatic
    fun create(perfs: Provider<Perfs>): PerfModule_Companion_ProvideAppStartFactory =
        PerfModule_Companion_ProvideAppStartFactory(perfs)

    // Throws NullPointerException with this message if the module returns null instead of an
    // AppStart.
    @JvmStatic
    fun provideAppStart(perfs: Perfs): AppStart =
        Preconditions.checkNotNull(
            PerfModule.provideAppStart(perfs),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
