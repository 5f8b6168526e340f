/*
 * Factory that supplies the Scoped wrapper tying RealTouchMetrics install and uninstall to scope
 * entry and exit. get fetches the RealTouchMetrics and delegates to the static
 * installRealTouchMetrics.
 */
package com.squareup.perf

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import mortar.Scoped
import tart.legacy.RealTouchMetrics

class PerfModule_Companion_InstallRealTouchMetricsFactory(
  private val scoped: Provider<RealTouchMetrics>
) : Factory<Scoped> {
  override fun get(): Scoped = installRealTouchMetrics(scoped.get())

  companion object {
    @JvmStatic
    fun create(scoped: Provider<RealTouchMetrics>): PerfModule_Companion_InstallRealTouchMetricsFactory =
        PerfModule_Companion_InstallRealTouchMetricsFactory(scoped)

    // The null check enforces the non-null contract, so a null module result throws
    // NullPointerException.
    @JvmStatic
    fun installRealTouchMetrics(scoped: RealTouchMetrics): Scoped =
        Preconditions.checkNotNull(
            PerfModule.installRealTouchMetrics(scoped),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
