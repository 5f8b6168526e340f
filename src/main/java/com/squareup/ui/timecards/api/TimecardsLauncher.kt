package com.squareup.ui.timecards.api

import io.reactivex.Observable

/** Opens the timecards screens (clock in and out) from the places that offer them. */
interface TimecardsLauncher {
  fun showClockInOut()

  /** Clock in or out, started from the passcode screen. */
  fun showClockInOutFromPasscode()

  /** Whether the clock-in-or-out screen is showing now. */
  fun isClockInOutScreenVisible(): Observable<Boolean>

  fun showClockInOrContinueScreenFromHome()

  fun showTimecardsLoadingScreenFromHome()
}
