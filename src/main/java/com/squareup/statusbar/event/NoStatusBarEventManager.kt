/*
 * Implements every status bar event callback as a no-op, so callers can report events without any
 * status bar being present. Event, fullscreen, badge and scope calls are dropped, and click events
 * never reach subscribers.
 */
package com.squareup.statusbar.event

import android.content.Context
import com.squareup.messagebar.v2.MessageBarOnClickIntent
import io.reactivex.Completable
import io.reactivex.Observable
import mortar.MortarScope

/**
 * Provides a no-op [StatusBarEventManager].
 */
object NoStatusBarEventManager : StatusBarEventManager {
  override fun onStatusBarAvailable(available: Boolean) = Unit

  override fun onSoftwareUpdateStateChanged(softwareUpdateState: SoftwareUpdateState) = Unit

  override fun onFeatureSettingChanged(statusBarFeatureNotification: StatusBarFeatureNotification) =
    Unit

  override fun onOfflineStateChanged(
    isInOfflineMode: Boolean,
    isInternetStateConnected: Boolean,
    supportsEmvOffline: Boolean
  ) = Unit

  override fun onSignedOut() = Unit

  override fun onStatusBarAttachChanged() = Unit

  /**
   * The returned stream completes at once without emitting, so subscribers see no click actions.
   */
  override fun onViewClicked(): Observable<String> {
    return Observable.empty()
  }

  /**
   * The action is discarded, so nothing is ever emitted to onViewClicked subscribers.
   */
  override fun acceptViewClickEvent(action: String) = Unit

  /**
   * The given Completable is never subscribed to here, so it is not started.
   */
  override fun enterFullscreenMode(until: Completable) = Unit

  override fun enterFullscreenMode(key: String) = Unit

  override fun exitFullscreenMode(key: String) = Unit

  override fun onBadgesChanged(badgeKey: String, count: Int) = Unit

  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() = Unit
}
