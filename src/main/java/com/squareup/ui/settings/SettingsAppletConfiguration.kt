package com.squareup.ui.settings

/** Tells whether the settings applet runs as settings V2. */
interface SettingsAppletConfiguration {
  val useSettingsV2: Boolean
}
