package com.squareup.permissions

import io.reactivex.Observable

/**
 * The merchant's time tracking setting: whether employees clock in and out.
 */
interface TimeTrackingSettings {
  /** The current state, then each change. */
  fun state(): Observable<State>

  fun enableOrDisableTimeTracking(enable: Boolean)

  data class State(@JvmField val timeTrackingEnabled: Boolean)
}
