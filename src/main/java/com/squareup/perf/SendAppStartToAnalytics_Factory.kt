/*
 * Dagger factory for SendAppStartToAnalytics. get resolves Analytics and MainThread once per call,
 * but passes the AppStart provider through unresolved, matching the constructor, which reads
 * AppStart only when an event is sent.
 */
package com.squareup.perf

import com.squareup.analytics.Analytics
import com.squareup.thread.executor.MainThread
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import tart.legacy.AppStart

public class SendAppStartToAnalytics_Factory(
  private val appStartProvider: Provider<AppStart>,
  private val analytics: Provider<Analytics>,
  private val mainThread: Provider<MainThread>,
) : Factory<SendAppStartToAnalytics> {
  override fun `get`(): SendAppStartToAnalytics =
      newInstance(appStartProvider, analytics.get(), mainThread.get())

  public companion object {
    @JvmStatic
    public fun create(
      appStartProvider: Provider<AppStart>,
      analytics: Provider<Analytics>,
      mainThread: Provider<MainThread>,
    ): SendAppStartToAnalytics_Factory = SendAppStartToAnalytics_Factory(appStartProvider, analytics,
        mainThread)

    // Takes Provider<AppStart> rather than an AppStart so direct callers keep the same deferred
    // lookup as get.
    @JvmStatic
    public fun newInstance(
      appStartProvider: Provider<AppStart>,
      analytics: Analytics,
      mainThread: MainThread,
    ): SendAppStartToAnalytics =
        SendAppStartToAnalytics(appStartProvider, analytics, mainThread)
  }
}
