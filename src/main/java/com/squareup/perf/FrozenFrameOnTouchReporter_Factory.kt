/*
 * Builds FrozenFrameOnTouchReporter instances for Dagger. create captures Providers for the
 * tracker and Analytics, and each get resolves both Providers and passes them to newInstance.
 */
package com.squareup.perf

import com.squareup.analytics.Analytics
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class FrozenFrameOnTouchReporter_Factory(
  private val perfNavigationTracker: Provider<PerfNavigationTracker>,
  private val analytics: Provider<Analytics>
) : Factory<FrozenFrameOnTouchReporter> {
  /**
   * Constructs a new reporter on every call, and nothing here caches it.
   */
  override fun get(): FrozenFrameOnTouchReporter =
      newInstance(perfNavigationTracker.get(), analytics.get())

  companion object {
    @JvmStatic
    fun create(
      perfNavigationTracker: Provider<PerfNavigationTracker>,
      analytics: Provider<Analytics>
    ): FrozenFrameOnTouchReporter_Factory =
        FrozenFrameOnTouchReporter_Factory(perfNavigationTracker, analytics)

    // Direct constructor call, usable without Providers.
    @JvmStatic
    fun newInstance(
      perfNavigationTracker: PerfNavigationTracker,
      analytics: Analytics
    ): FrozenFrameOnTouchReporter =
        FrozenFrameOnTouchReporter(perfNavigationTracker, analytics)
  }
}
