/*
 * Keeps a short history of touch events for each activity, for logging. Entering the app scope
 * registers activity lifecycle callbacks. Each activity creation opens an empty deque under a name
 * unique to that activity instance and hooks the activity's touch handling so each event is copied
 * into that deque; destruction drops the entry. buildTouchEventLog reads the shared map at any
 * time and turns it into text. Activities created before onEnterScope or after onExitScope are
 * never tracked, since tracking starts only in onActivityCreated.
 */
package com.squareup.log.touch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.MotionEvent
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.util.ActivityLifecycleCallbacksAdapter
import java.util.ArrayDeque
import java.util.Deque
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/** Tracks the touch events of all activities. */
@SingleIn(AppScope::class)
class ActivityTouchEventsInterceptor @Inject constructor(
  private val application: Application
) : Scoped {
  /**
   * Keyed by uniqueName; mutableMapOf gives insertion order, so the log lists activities in the
   * order they were created.
   */
  private val lastMotionEvents = mutableMapOf<String, Deque<MotionEvent>>()

  private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
    // Receives every callback other than created and destroyed, which are forwarded to an empty
    // subclass of the adapter.
    private val delegate = object : ActivityLifecycleCallbacksAdapter() {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      startTrackingEvents(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
      stopTrackingEvents(activity)
    }

    override fun onActivityPaused(activity: Activity) = delegate.onActivityPaused(activity)
    override fun onActivityResumed(activity: Activity) = delegate.onActivityResumed(activity)
    override fun onActivitySaveInstanceState(
      activity: Activity,
      outState: Bundle
    ) = delegate.onActivitySaveInstanceState(activity, outState)

    override fun onActivityStarted(activity: Activity) = delegate.onActivityStarted(activity)
    override fun onActivityStopped(activity: Activity) = delegate.onActivityStopped(activity)
  }

  override fun onEnterScope(scope: MortarScope) {
    application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
  }

  override fun onExitScope() {
    application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
  }

  /**
   * Emits, for each activity, its name line followed by one toString line per stored event, oldest
   * first; returns an empty string when no activity is tracked.
   */
  fun buildTouchEventLog(): String {
    return lastMotionEvents
        .map { (label, eventDeque) -> "$label\n${eventDeque.joinToString("\n")}" }
        .joinToString("\n")
  }

  private fun startTrackingEvents(activity: Activity) {
    val eventDeque = ArrayDeque<MotionEvent>()
    lastMotionEvents[activity.uniqueName()] = eventDeque

    activity.handleTouchEvent {
      eventDeque.handleTouchEvent(it)
    }
  }

  /**
   * Stores a copy of [event] (MotionEvents can be recycled), keeping only the last
   * [MAX_EVENTS_PER_ACTIVITY] events of the activity.
   *
   * @return true if the current event is a touch down following a move or multitouch event
   * with a later event time.
   */
  private fun ArrayDeque<MotionEvent>.handleTouchEvent(event: MotionEvent): Boolean {
    val logFreshBreadcrumbs = if (event.action == MotionEvent.ACTION_DOWN && isNotEmpty()) {
      with(last) {
        val isSecondDownEvent = when (actionMasked) {
          MotionEvent.ACTION_MOVE,
          MotionEvent.ACTION_POINTER_DOWN,
          MotionEvent.ACTION_POINTER_UP -> true
          else -> false
        }
        // Example: a stored MOVE at eventTime 500 followed by a DOWN at 480 gives true, while a
        // DOWN at 520 gives false.
        isSecondDownEvent && eventTime > event.eventTime
      }
    } else {
      false
    }

    addLast(MotionEvent.obtain(event))
    // Caps the deque at MAX_EVENTS_PER_ACTIVITY, so the 41st event pushes out the oldest and 40
    // remain.
    if (size > MAX_EVENTS_PER_ACTIVITY) {
      removeFirst()
    }

    return logFreshBreadcrumbs
  }

  private fun stopTrackingEvents(activity: Activity) {
    lastMotionEvents.remove(activity.uniqueName())
  }

  /**
   * The identity hash keeps two live instances of the same activity class in separate entries.
   */
  private fun Activity.uniqueName() = "${javaClass.name}-${System.identityHashCode(this)}"

  companion object {
    private const val MAX_EVENTS_PER_ACTIVITY = 40
  }
}
