package com.squareup.statusbar.event

import io.reactivex.Completable
import io.reactivex.Observable
import mortar.Scoped

/** Tells the device's status bar what the app is doing, and hands on the bar's clicks. */
interface StatusBarEventManager : Scoped {
  fun onStatusBarAvailable(available: Boolean)

  fun onSoftwareUpdateStateChanged(softwareUpdateState: SoftwareUpdateState)

  fun onFeatureSettingChanged(statusBarFeatureNotification: StatusBarFeatureNotification)

  fun onOfflineStateChanged(
    isInOfflineMode: Boolean,
    isInternetStateConnected: Boolean,
    supportsEmvOffline: Boolean
  )

  fun onSignedOut()

  fun onStatusBarAttachChanged()

  /** The actions of the status bar's views as they are clicked. */
  fun onViewClicked(): Observable<String>

  fun acceptViewClickEvent(action: String)

  /** Hides the status bar until [until] completes. */
  fun enterFullscreenMode(until: Completable)

  /** Hides the status bar until [exitFullscreenMode] is called with the same [key]. */
  fun enterFullscreenMode(key: String)

  fun exitFullscreenMode(key: String)

  /** Shows [count] on the status bar's badge for [badgeKey]. */
  fun onBadgesChanged(badgeKey: String, count: Int)
}
