package com.squareup.checkout.v2.analytics

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.PosEs2CdpLogger
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.eventstream.v2.AppEvent
import javax.inject.Inject

// Light wrapper around [Analytics.logEvent] that logs events only if they haven't been logged
// since it was last reset.
//
// Events that happen many times within a sequence are logged once until [reset] is called, after
// which the logger starts logging those events again.
class OneTimeLogger @Inject constructor(
  private val analytics: Analytics,
  private val es2CdpLogger: PosEs2CdpLogger
) {

  /**
   * Sets compare with equals, so an event built with different arguments counts as not yet logged.
   * They only grow until reset.
   */
  private val es1LoggedEventSet = mutableSetOf<EventStreamEvent>()
  private val es2LoggedClickEventSet = mutableSetOf<AppEvent>()
  private val es2LoggedKeypadClickEventSet = mutableSetOf<KeypadClickEvent>()

  fun reset() {
    es1LoggedEventSet.clear()
    es2LoggedClickEventSet.clear()
    es2LoggedKeypadClickEventSet.clear()
  }

  // Logs [event] if it hasn't been logged since [reset] was last called.
  // ES1 events only
  fun logOnce(event: EventStreamEvent) {
    if (es1LoggedEventSet.contains(event).not()) {
      log(event)
    }
  }

  // Logs [event] if [otherEvent] has been logged since [reset] was last called, and [event] has
  // not.
  // ES1 events only
  fun logOnceIfLoggedOther(
    event: EventStreamEvent,
    otherEvent: EventStreamEvent
  ) {
    // Both lookups use equality, so otherEvent must equal the recorded instance, arguments
    // included.
    if (es1LoggedEventSet.contains(otherEvent) && es1LoggedEventSet.contains(event).not()) {
      log(event)
    }
  }

  // Logs [event] if it hasn't been logged since [reset] was last called.
  // ES2 events only
  fun logOnce(event: CheckoutClickEvent) {
    if (es2LoggedClickEventSet.contains(event).not()) {
      log(event)
    }
  }

  // Logs [event] if [otherEvent] has been logged since [reset] was last called, and [event] has
  // not.
  // ES2 events only
  fun logOnceIfLoggedOther(
    event: CheckoutClickEvent,
    otherEvent: CheckoutClickEvent
  ) {
    if (es2LoggedClickEventSet.contains(otherEvent) && es2LoggedClickEventSet.contains(event).not()
    ) {
      log(event)
    }
  }

  // Logs [event] and adds it to the tracked set of loggable events
  // ES1 events only
  fun log(event: EventStreamEvent) {
    // Logs every time; the set only records the event for the once-checks.
    analytics.logEvent(event)
    es1LoggedEventSet += event
  }

  // Logs [event] and adds it to the tracked set of loggable events
  // ES2 events only
  fun log(event: AppEvent) {
    analytics.logEvent(event)
    es2LoggedClickEventSet += event
  }

  // Adds [event] to the tracked set of loggable events and sends it to the CDP logger.
  // ES2 events only
  fun log(event: CheckoutClickEvent) {
    // Recorded in the same set as AppEvents, so logOnce sees it either way, but sent only to the
    // CDP logger, not to analytics.
    es2LoggedClickEventSet += event
    es2CdpLogger.logClickEvent(event)
  }

  // Logs [event] and adds it to the tracked set of loggable events
  // Keypad CDP events only
  fun maybeLog(event: KeypadClickEvent) {
    // Logs every time; only maybeLogOnce checks the keypad set.
    analytics.logEvent(event)
    es2LoggedKeypadClickEventSet += event
  }

  // Logs [event] if it hasn't been logged since [reset] was last called.
  // Keypad CDP events only
  fun maybeLogOnce(event: KeypadClickEvent) {
    if (es2LoggedKeypadClickEventSet.contains(event).not()) {
      maybeLog(event)
    }
  }
}
