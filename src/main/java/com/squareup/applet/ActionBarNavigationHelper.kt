package com.squareup.applet

import com.squareup.marin.widgets.MarinActionBar

/**
 * Sets up the action bar of the first screen an applet opens with: how it leads out of the applet
 * depends on the navigation the app uses (a drawer button, a back arrow, a plain title).
 */
interface ActionBarNavigationHelper {
  /** True when the applets are reached through a drawer whose button the action bar shows. */
  val hasDrawerButton: Boolean

  fun makeActionBarForAppletActivationScreen(
    actionBar: MarinActionBar,
    name: String,
    applet: Applet
  )
}
