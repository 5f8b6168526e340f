/*
 * Contract for switching a monitored window in and out of full-screen mode, tied to a Mortar
 * scope.
 */
package com.squareup.fullscreen

import android.view.Window
import mortar.Scoped

interface FullScreenModeSwitcher : Scoped {
  fun monitorWindow(window: Window)
  fun enterFullScreenMode()
  fun exitFullScreenMode()
}
