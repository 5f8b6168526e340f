/*
 * Listens to navigation logs while its scope is active, skips bootstrap and blank-reset screens,
 * and for every other top screen records the uptime and screen name and reports them to the
 * injected Perfs. The two public properties hold the most recent accepted navigation and are read
 * by other code.
 */
package com.squareup.perf

import android.os.SystemClock
import com.squareup.container.NavigationLogger
import com.squareup.container.WaitForBootstrap
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.ResettingBlankScreen
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import tart.legacy.Perfs

/**
 * Tracks the time of top screen of the most recent navigation mainly for app start and reports
 * it to Perfs instance.
 */
@SingleIn(AppScope::class)
class PerfNavigationTracker @Inject constructor(private val perfs: Perfs) : Scoped {

  /**
   * Milliseconds from SystemClock.uptimeMillis at the last accepted navigation; null until one
   * arrives.
   */
  var lastTopScreenUpdatedAt: Long? = null
    private set

  var lastTopScreen: String? = null
    private set

  override fun onEnterScope(scope: MortarScope) {
    // Names are compared as toString values because the log carries screen names as strings.
    val waitForBootstrapScreenName = WaitForBootstrap.toString()
    val resettingBlankScreenName = ResettingBlankScreen.toString()
    // The subscription is tied to the scope, so onExitScope has nothing to release.
    scope.disposeOnExit(
        NavigationLogger.navigation.subscribe { log ->
          val topScreenName = log.lastDestinationTopScreenName
          when {
            topScreenName == waitForBootstrapScreenName -> return@subscribe
            topScreenName == resettingBlankScreenName -> return@subscribe
            topScreenName.contains("BootstrapScreen") -> return@subscribe
          }

          lastTopScreenUpdatedAt = SystemClock.uptimeMillis()
          lastTopScreen = log.lastDestinationTopScreenName
          perfs.reportFullyDrawn()
          perfs.customFirstEvent(EVENT_NAME, log.lastDestinationTopScreenName)
        }
    )
  }

  override fun onExitScope() {
  }

  companion object {
    private const val EVENT_NAME = "navigation"

    /**
     * Last entry of the last destination's history; throws NoSuchElementException if either list
     * is empty.
     */
    private val NavigationLogger.NavigationLog.lastDestinationTopScreenName: String get() {
      return destinations.last().newHistoryForLogs.last()
    }
  }
}
