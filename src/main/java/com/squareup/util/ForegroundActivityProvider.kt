package com.squareup.util

import android.app.Activity
import io.reactivex.Observable

/** The app's activities: which one is in the foreground, resumed, or was created last. */
interface ForegroundActivityProvider {
  /** How many activities were ever created, recreations included. */
  val activityCreatedCount: Int

  /** The activity in the foreground, or null; read it on the main thread. */
  fun foregroundActivity(): Activity?

  /** The resumed activity, or empty while none is: the current value first, then changes. */
  fun resumedActivity(): Observable<Optional<Activity>>

  /** The latest created activity still alive, or empty once none remains. */
  fun latestCreatedActivity(): Observable<Optional<Activity>>

  fun isInForeground(): Boolean = foregroundActivity() != null
}

/** Whether an activity of the app is resumed: the current value first, then changes. */
fun ForegroundActivityProvider.isRunning(): Observable<Boolean> =
  resumedActivity().map { it.isPresent }.distinctUntilChanged()

/** [isRunning] read as a property. */
val ForegroundActivityProvider.isRunning: Observable<Boolean>
  @JvmName("isRunningObservable") get() = isRunning()
