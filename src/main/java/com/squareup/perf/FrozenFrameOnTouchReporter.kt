/*
 * Logs an analytics event each time the frozen-frame detector fires, adding
 * PerfNavigationTracker's last top screen and its age.
 */
package com.squareup.perf

import android.os.SystemClock
import com.squareup.analytics.Analytics
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import tart.legacy.FrozenFrameOnTouchDetector

@SingleIn(AppScope::class)
class FrozenFrameOnTouchReporter @Inject constructor(
  private val perfNavigationTracker: PerfNavigationTracker,
  private val analytics: Analytics
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    FrozenFrameOnTouchDetector.install { frozenFrameOnTouchDown ->
      analytics.logEvent(
          FrozenFrameOnTouchEvent(
              frozenFrameOnTouchDown,
              perfNavigationTracker.lastTopScreen,
              perfNavigationTracker.lastTopScreenUpdatedAt?.let {
                // Age of the last screen update: for example, now 10000 minus updated-at 7500
                // gives 2500 ms, and the age is null when no update time is recorded.
                SystemClock.uptimeMillis() - it
              }
          )
      )
    }
  }

  override fun onExitScope() {
  }
}
