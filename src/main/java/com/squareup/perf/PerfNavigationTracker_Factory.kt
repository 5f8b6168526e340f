/*
 * Dagger factory for PerfNavigationTracker: get resolves Perfs from its provider and builds a new
 * tracker on each call, create wraps a provider, and newInstance calls the constructor directly.
 */
package com.squareup.perf

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import tart.legacy.Perfs

public class PerfNavigationTracker_Factory(
  private val perfs: Provider<Perfs>,
) : Factory<PerfNavigationTracker> {
  override fun `get`(): PerfNavigationTracker = newInstance(perfs.get())

  public companion object {
    @JvmStatic
    public fun create(perfs: Provider<Perfs>): PerfNavigationTracker_Factory =
        PerfNavigationTracker_Factory(perfs)

    @JvmStatic
    public fun newInstance(perfs: Perfs): PerfNavigationTracker = PerfNavigationTracker(perfs)
  }
}
