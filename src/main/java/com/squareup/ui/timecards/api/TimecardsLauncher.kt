package com.squareup.ui.timecards.api

import io.reactivex.Observable

/**
 * Opens the timecards screens (clock in and out) from wherever the app offers them: the lock or
 * clock button, the passcode screen and the home screen.
 */
interface TimecardsLauncher {
  fun showClockInOut()

  fun showClockInOutFromPasscode()

  /** Whether the clock in and out screen is showing now; emits on each change. */
  fun isClockInOutScreenVisible(): Observable<Boolean>

  fun showClockInOrContinueScreenFromHome()

  fun showTimecardsLoadingScreenFromHome()
}
