/*
 * Sends analytics view events that carry the current session token. Starting a session stores the
 * token; the exit, foreground and background events are sent only while a token is held.
 */
package com.squareup.jedi

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ViewEvent
import javax.inject.Inject

class JediLogger @Inject constructor(
  private val eventStreamAnalytics: Analytics
) {
  /**
   * Null before the first start and after each exit.
   */
  private var sessionToken: String? = null

  fun logJediSessionStart(sessionToken: String) {
    this.sessionToken = sessionToken
    eventStreamAnalytics.logEvent(ViewEvent("Jedi: Session Start $sessionToken"))
  }

  fun logJediSessionExit() {
    if (sessionToken != null) {
      eventStreamAnalytics.logEvent(ViewEvent("Jedi: Session Exit $sessionToken"))
    }
    // Cleared even when it was already null, so a repeated exit, or any foreground or background
    // call before the next start, logs nothing.
    sessionToken = null
  }

  fun logJediContainerForegrounded() {
    if (sessionToken != null) {
      eventStreamAnalytics.logEvent(ViewEvent("Jedi: Foreground $sessionToken"))
    }
  }

  fun logJediContainerBackgrounded() {
    if (sessionToken != null) {
      eventStreamAnalytics.logEvent(ViewEvent("Jedi: Background $sessionToken"))
    }
  }
}
