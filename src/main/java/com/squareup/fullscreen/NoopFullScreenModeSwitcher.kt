/*
 * Bound in the app scope, this full-screen switcher ignores every call, so callers can use the
 * interface without any full-screen behaviour.
 */
package com.squareup.fullscreen

import android.view.Window
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import mortar.MortarScope

@ContributesBinding(AppScope::class)
object NoopFullScreenModeSwitcher : FullScreenModeSwitcher {
  override fun monitorWindow(window: Window) {
    // Do nothing.
  }

  override fun enterFullScreenMode() {
    // Do nothing.
  }

  override fun exitFullScreenMode() {
    // Do nothing.
  }

  /**
   * Scope entry and exit keep no state, so unpaired or repeated calls change nothing.
   */
  override fun onEnterScope(scope: MortarScope) {
    // Do nothing.
  }

  override fun onExitScope() {
    // Do nothing.
  }
}
