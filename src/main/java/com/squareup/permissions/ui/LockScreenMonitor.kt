package com.squareup.permissions.ui

import io.reactivex.Observable

/** Tells when the passcode lock screen, or the permission denied screen, has to come or go. */
interface LockScreenMonitor {
  sealed class Event {
    /** The device was locked (asked for, or the passcode timeout passed): show the lock screen. */
    object ShowLockScreen : Event()

    /** An employee unlocked the device, or it logged out to the home screen. */
    object HideLockScreen : Event()

    object ShowPermissionDenied : Event()

    object HidePermissionDenied : Event()
  }

  val events: Observable<Event>

  /** The device is in passcode mode, nobody is unlocked in it and the jail no longer covers it. */
  fun lockScreenShouldShow(): Boolean
}
