/*
 * Picks which save-settings notifier the app uses from the applet's V2 flag.
 */
package com.squareup.settingsv2.legacy

import com.squareup.ui.settings.SettingsAppletConfiguration
import javax.inject.Inject

/**
 * Provides SaveSettingsNotifier by its SettingsV2 configuration.
 */
class RealSaveSettingsNotifierProvider @Inject constructor(
  settingsAppletConfiguration: SettingsAppletConfiguration,
  legacySaveSettingsNotifier: LegacySaveSettingsNotifier,
  v2SaveSettingsNotifier: V2SaveSettingsNotifier
) {
  /**
   * Chosen once at construction; both implementations are injected even though only one is kept.
   */
  val notifier: SaveSettingsNotifier =
    if (settingsAppletConfiguration.useSettingsV2) v2SaveSettingsNotifier
    else legacySaveSettingsNotifier
}
