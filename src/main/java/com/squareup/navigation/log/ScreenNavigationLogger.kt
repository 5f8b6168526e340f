/*
 * Turns navigation log emissions into analytics events, and into CDP screen events when the
 * feature is enabled, timing each one from the navigation to the next rendered frame. While in
 * scope it subscribes to NavigationLogger.navigation. The first emission opens a NavigationHolder
 * and posts a frame callback. Later emissions before that callback only replace the holder's log,
 * so a burst yields one event for the last log. previousScreenName links consecutive events:
 * onEnterActivity seeds it and onExitActivity clears it.
 */
package com.squareup.navigation.log

import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import androidx.tracing.Trace
import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ViewEvent
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.cdp.CdpClient
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.cdphelper.AutomaticLoggingCdpClient
import com.squareup.container.NavigationLogger
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.MortarScopes
import com.squareup.settings.server.Features
import com.squareup.user.MaybeMerchantToken
import javax.inject.Inject
import javax.inject.Provider
import kotlin.Pair
import logcat.LogPriority
import logcat.logcat
import mortar.MortarScope
import mortar.Scoped
import tart.legacy.TouchMetrics

/**
 * Logs screen navigations to analytics and, when enabled, to CDP. Each navigation is
 * logged once the next frame has been rendered, together with its frame latency.
 */
@SingleIn(AppScope::class)
@ForScope(AppScope::class)
@ContributesMultibinding(AppScope::class)
class ScreenNavigationLogger @Inject constructor(
  private val analytics: Analytics,
  private val features: Features,
  @AutomaticLoggingCdpClient private val cdpClient: CdpClient,
  @MaybeMerchantToken val merchantToken: Provider<String?>,
  private val touchMetrics: TouchMetrics,
  private val frameRenderingTracker: FrameRenderingTracker,
) : Scoped {
  /**
   * Non-null only between a navigation's first emission and its frame callback; its presence
   * decides whether an emission starts a new measurement or just updates the pending log.
   */
  internal var navigationInFlight: NavigationHolder? = null
  private var previousScreenName: String? = null

  override fun onEnterScope(scope: MortarScope) {
    val disposable = NavigationLogger.navigation.subscribe { log ->
      if (navigationInFlight == null) {
        if (Build.VERSION.SDK_INT >= 29) {
          // One fixed cookie is enough because navigationInFlight lets at most one section be open
          // at a time; the matching end call is in the frame callback.
          Trace.beginAsyncSection(FRAME_LATENCY_SECTION, TRACE_COOKIE)
        }
        val lastTouchUpEvent = touchMetrics.lastTouchUpEvent
        val navigationUptimeMillis = SystemClock.uptimeMillis()
        navigationInFlight =
          NavigationHolder(
            log,
            lastTouchUpEvent,
            navigationUptimeMillis
          )
        frameRenderingTracker.postFrameRenderedCallback {
          // Cleared before logging, so the next emission starts a new measurement instead of
          // amending this one.
          val navigation = navigationInFlight!!
          navigationInFlight = null
          if (Build.VERSION.SDK_INT >= 29) {
            Trace.endAsyncSection(FRAME_LATENCY_SECTION, TRACE_COOKIE)
          }
          logNavigation(navigation)
        }
      } else {
        // Overwrites only the log and keeps the first touch event and start time, so latency still
        // runs from the first navigation of the burst.
        navigationInFlight!!.log = log
      }
    }
    // Ties the subscription's lifetime to this scope, which is why onExitScope has nothing left to
    // do.
    MortarScopes.disposeOnExit(scope, disposable)
  }

  private fun logNavigation(navigation: NavigationHolder) {
    val now = SystemClock.uptimeMillis()
    // For example, a navigation at uptime 1000 and a frame callback at 1040 give a latency of 40
    // ms.
    val frameLatency = now - navigation.navigationUptimeMillis
    val log = navigation.log
    // Takes the last entry of the last destination's analytics history; this throws if either list
    // is empty.
    val newScreenName = log.destinations.last()
        .newHistoryForAnalytics.last()
    val previousScreenName = previousScreenName ?: NO_PREVIOUS_SCREEN
    val event = ViewEvent.createNavigationEvent(
        previousScreenName,
        newScreenName,
        navigation.navigationUptimeMillis,
        frameLatency,
        navigation.lastTouchUpEvent
    )
    analytics.logEvent(event)
    logcat(LogPriority.DEBUG) { event.toString() }

    if (features.isEnabled(Features.Feature.AUTO_LOG_CDP_SCREEN_EVENTS)) {
      val sasToken = merchantToken.get()
      val cdpEntity = if (sasToken != null) {
        CdpEntity.ofType("merchant", sasToken)
      } else {
        CdpEntity.ofAnonymousType("merchant")
      }
      val cdpEvent = CdpMessage.Track.Screen(
          cdpEntity,
          newScreenName,
          mapOf(
              "From" to previousScreenName,
              "To" to newScreenName,
              "Uptime MS" to navigation.navigationUptimeMillis
          )
      )
      cdpClient.log(cdpEvent)
    }

    // Set after both events are logged, so the next event's From is this screen.
    this.previousScreenName = newScreenName
  }

  internal fun onEnterActivity(activitySimpleClassName: String) {
    // Becomes the From of the first navigation logged after the activity starts.
    previousScreenName = "Launched $activitySimpleClassName"
  }

  internal fun onExitActivity(activitySimpleClassName: String) {
    val previousScreenName = this.previousScreenName ?: NO_PREVIOUS_SCREEN
    val newScreenName = "Finished $activitySimpleClassName"
    // Uses the overload without uptime or latency, since no frame is measured for a finish.
    val event = ViewEvent.createNavigationEvent(previousScreenName, newScreenName)
    analytics.logEvent(event)

    if (features.isEnabled(Features.Feature.AUTO_LOG_CDP_SCREEN_EVENTS)) {
      val sasToken = merchantToken.get()
      val cdpEntity = if (sasToken != null) {
        CdpEntity.ofType("merchant", sasToken)
      } else {
        CdpEntity.ofAnonymousType("merchant")
      }
      val cdpEvent = CdpMessage.Track.Screen(
          cdpEntity,
          newScreenName,
          mapOf(
              "From" to previousScreenName,
              "To" to newScreenName
          )
      )
      cdpClient.log(cdpEvent)
    }

    // Cleared so that a navigation logged after this finish reports NoPreviousScreen unless
    // another activity enters first.
    this.previousScreenName = null
  }

  override fun onExitScope() {}

  internal class NavigationHolder(
    var log: NavigationLogger.NavigationLog,
    val lastTouchUpEvent: Pair<MotionEvent, Long>?,
    val navigationUptimeMillis: Long,
  )

  companion object {
    private const val FRAME_LATENCY_SECTION = "Navigation Frame Latency"
    private const val TRACE_COOKIE = 133742
    private const val NO_PREVIOUS_SCREEN = "NoPreviousScreen"
  }
}
