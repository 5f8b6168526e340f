/*
 * Chooses the V2 or legacy back handler based on the applet's V2 flag.
 */
package com.squareup.settingsv2.legacy

import com.squareup.ui.settings.SettingsAppletConfiguration
import javax.inject.Inject

/**
 * Provides SettingsBackHandler by its SettingsV2 configuration.
 */
class RealSettingsBackHandlerProvider @Inject constructor(
  configuration: SettingsAppletConfiguration,
  legacyBackHandler: LegacySettingsBackHandler,
  v2BackHandler: V2SettingsBackHandler
) {
  /**
   * Evaluated once at construction; both handlers are already built by injection.
   */
  val wrapper: SettingsBackHandler = if (configuration.useSettingsV2) v2BackHandler else legacyBackHandler
}
