/*
 * Checks that ReaderEventBusBoy passes reader events from its two buses on to analytics only while
 * its two registrations are live. RecordingAnalytics keeps every EventStreamEvent it is given and
 * ignores the other log calls. The test posts one RecordingEvent to the BadBus and one FailedSwipe
 * to the SwipeBus, then disposes both registrations. It then posts one more of each and expects
 * only the first pair in the recorded list.
 */
package com.squareup.log.terminal

import com.squareup.analytics.Analytics
import com.squareup.analytics.ReaderEventName
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterErrorName
import com.squareup.analytics.RegisterReaderName
import com.squareup.analytics.RegisterSelectName
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.badbus.BadBus
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.eventstream.v2.AppEvent
import com.squareup.log.ReaderEvent
import com.squareup.wavpool.swipe.SwipeBus
import com.squareup.wavpool.swipe.SwipeEvents.FailedSwipe
import com.squareup.wavpool.swipe.SwipeEvents.RecordingEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class ReaderEventBusBoyTest {
  /**
   * Only the EventStreamEvent overload records anything, so the assertion sees exactly what was
   * sent through it.
   */
  private class RecordingAnalytics : Analytics {
    val events = mutableListOf<EventStreamEvent>()

    override fun logEvent(event: EventStreamEvent) {
      events += event
    }

    override fun logEvent(event: AppEvent) = Unit
    override fun logTap(tapName: RegisterTapName) = Unit
    override fun logAction(actionName: RegisterActionName) = Unit
    override fun logView(viewName: RegisterViewName) = Unit
    override fun logSelect(selectName: RegisterSelectName) = Unit
    override fun logError(errorName: RegisterErrorName) = Unit
    override fun logReaderEvent(readerName: RegisterReaderName) = Unit
  }

  @Test fun logsRecorderEventsAndFailedSwipesUntilDisposed() {
    val analytics = RecordingAnalytics()
    val bus = BadBus()
    val swipeBus = SwipeBus()
    val busBoy = ReaderEventBusBoy(analytics, swipeBus)
    // Each registration returns its own handle, and the test disposes both before the second round
    // of posts.
    val onBus = busBoy.registerOnBus(bus)
    val onSwipes = busBoy.registerOnSwipeBus()

    bus.post(RecordingEvent("started_recording_mic"))
    swipeBus.post(FailedSwipe.fromSwipeStraight(true))
    onBus.dispose()
    onSwipes.dispose()
    bus.post(RecordingEvent("done_recording_mic"))
    swipeBus.post(FailedSwipe.fromSwipeStraight(false))

    // The recording event is expected to keep its own string as overrideValue, and the failed
    // swipe is expected under the magswipe failure name. The two later posts must add nothing.
    assertEquals(
      listOf("started_recording_mic", ReaderEventName.PAYMENT_MAGSWIPE_FAILURE.value),
      analytics.events.map { (it as ReaderEvent).overrideValue }
    )
  }
}
