/*
 * Selects the action-bar config from the applet configuration's V2 flag.
 */
package com.squareup.settingsv2.legacy

import com.squareup.ui.settings.SettingsAppletConfiguration
import javax.inject.Inject

/**
 * Provides SettingsActionBarConfig by its SettingsV2 configuration.
 */
class RealSettingsActionBarConfigProvider @Inject constructor(
  configuration: SettingsAppletConfiguration,
  legacyActionBarConfig: LegacySettingsActionBarConfig,
  v2ActionBarConfig: V2SettingsActionBarConfig
) {
  /**
   * The flag is read once when the provider is built, so later flag changes do not switch configs.
   */
  val actionBarConfig: SettingsActionBarConfig = if (configuration.useSettingsV2) {
    v2ActionBarConfig
  } else {
    legacyActionBarConfig
  }
}
