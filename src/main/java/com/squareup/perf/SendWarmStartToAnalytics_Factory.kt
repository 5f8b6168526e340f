/*
 * Dagger factory for SendWarmStartToAnalytics: get resolves Analytics and PerfNavigationTracker
 * from their providers on every call and passes them to the constructor. create stores the
 * providers, and newInstance builds an instance from values that are already resolved.
 */
package com.squareup.perf

import com.squareup.analytics.Analytics
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class SendWarmStartToAnalytics_Factory(
  private val analytics: Provider<Analytics>,
  private val perfNavigationTracker: Provider<PerfNavigationTracker>,
) : Factory<SendWarmStartToAnalytics> {
  override fun `get`(): SendWarmStartToAnalytics = newInstance(analytics.get(),
      perfNavigationTracker.get())

  public companion object {
    @JvmStatic
    public fun create(analytics: Provider<Analytics>,
        perfNavigationTracker: Provider<PerfNavigationTracker>): SendWarmStartToAnalytics_Factory =
        SendWarmStartToAnalytics_Factory(analytics, perfNavigationTracker)

    @JvmStatic
    public fun newInstance(analytics: Analytics, perfNavigationTracker: PerfNavigationTracker):
        SendWarmStartToAnalytics = SendWarmStartToAnalytics(analytics, perfNavigationTracker)
  }
}
