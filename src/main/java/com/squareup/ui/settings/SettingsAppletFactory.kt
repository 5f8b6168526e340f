package com.squareup.ui.settings

import com.squareup.applet.Applet

/** Gives the applet that stands for settings. */
interface SettingsAppletFactory {
  val settingsApplet: Applet
}
