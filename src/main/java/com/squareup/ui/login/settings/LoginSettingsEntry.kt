package com.squareup.ui.login.settings

import com.squareup.settingsv2.SettingsEntry

/**
 * Interface for the signed in configuration SettingsEntries
 */
interface LoginSettingsEntry {
  /**
   * Rows in order; the real implementation omits the account row in device mode.
   */
  val entries: List<SettingsEntry>
}
