/*
 * Sends one app-start analytics event per instance, either a minute after the scope is entered or
 * earlier when a crash asks for extra logs. An AtomicBoolean shared by both paths lets only the
 * first one build and log the event; the crash path marks its event with a true flag. Entering the
 * scope also logs a FirstEvent at once.
 */
package com.squareup.perf

import com.squareup.analytics.Analytics
import com.squareup.crash.CrashAdditionalLogger
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.executor.MainThread
import java.util.concurrent.atomic.AtomicBoolean
import mortar.MortarScope
import mortar.Scoped
import tart.legacy.AppStart
import tart.legacy.AppStart.AppStartData
import tart.legacy.AppStart.NoAppStartData

@SingleIn(AppScope::class)
class SendAppStartToAnalytics @javax.inject.Inject constructor(
  private val appStartProvider: javax.inject.Provider<AppStart>,
  private val analytics: Analytics,
  private val mainThread: MainThread
) : CrashAdditionalLogger, Scoped {

  private val wasAppEventSent = AtomicBoolean(false)

  private val logAppStartEvent = Runnable {
    // getAndSet returns the old value, so whichever path runs second sees true and stops.
    if (wasAppEventSent.getAndSet(true)) {
      return@Runnable
    }
    // The AppStart is fetched from the provider only at send time, not at construction.
    val event = when (val appStart = appStartProvider.get()) {
      is AppStartData -> AppStartEvent(appStart)
      is NoAppStartData -> NoAppStartDataErrorEvent(appStart.reason)
    }
    analytics.logEvent(event)
  }

  override fun onEnterScope(scope: MortarScope) {
    analytics.logEvent(FirstEvent())
    mainThread.executeDelayed(logAppStartEvent, SEND_APP_START_EVENT_DELAY_MILLIS)
  }

  override fun onExitScope(): Unit = Unit

  override fun addLogs(throwable: Throwable) {
    if (wasAppEventSent.getAndSet(true)) {
      return
    }
    val event = when (val appStart = appStartProvider.get()) {
      is AppStartData -> AppStartEvent(appStart, true)
      is NoAppStartData -> NoAppStartDataErrorEvent(appStart.reason, true)
    }
    analytics.logEvent(event)
  }

  companion object {
    /**
     * 60_000 ms is one minute.
     */
    private const val SEND_APP_START_EVENT_DELAY_MILLIS: Long = 60_000
  }
}
