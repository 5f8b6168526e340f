package com.squareup.noho

import androidx.appcompat.app.AppCompatDelegate
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Sets the night mode of the app's screens while the app scope lives: the Noho and market themes
 * the screens use are drawn for the light (day) mode, so the app keeps to it whatever the system's
 * setting, and goes back to following the system when the scope ends.
 */
class NightModeManager @Inject constructor() : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
  }

  override fun onExitScope() {
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
  }
}
