/*
 * Logs an AppWarmStartEvent for each warm start passed to invoke, tagged with the tracker's last
 * top screen, which is null before any accepted navigation. It registers itself as the global
 * Perfs warm-start listener on scope entry and clears it on exit.
 */
package com.squareup.perf

import com.squareup.analytics.Analytics
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import tart.legacy.AppWarmStart
import tart.legacy.Perfs

@SingleIn(AppScope::class)
class SendWarmStartToAnalytics @Inject constructor(
  private val analytics: Analytics,
  private val perfNavigationTracker: PerfNavigationTracker
) : Scoped, (AppWarmStart) -> Unit {

  override fun invoke(warmStart: AppWarmStart) {
    analytics.logEvent(AppWarmStartEvent(
        warmStart, perfNavigationTracker.lastTopScreen))
  }

  override fun onEnterScope(scope: MortarScope) {
    Perfs.setAppWarmStartListener(this)
  }

  override fun onExitScope() {
    Perfs.setAppWarmStartListener(null)
  }
}
