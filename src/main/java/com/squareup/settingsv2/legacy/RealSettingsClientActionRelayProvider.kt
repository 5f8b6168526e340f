/*
 * Selects the client action relay by the applet's V2 flag, taking Providers so the other relay is
 * never requested.
 */
package com.squareup.settingsv2.legacy

import com.squareup.ui.settings.SettingsAppletConfiguration
import javax.inject.Inject
import javax.inject.Provider

/**
 * Provides a SettingsClientActionRelay implementer by its SettingsV2 configuration.
 */
class RealSettingsClientActionRelayProvider @Inject constructor(
  configuration: SettingsAppletConfiguration,
  legacyRelay: Provider<LegacySettingsClientActionRelay>,
  v2Relay: Provider<V2SettingsClientActionRelay>
) {
  /**
   * Only the selected Provider's get() is called, once, when this provider is constructed.
   */
  val relay: SettingsClientActionRelay = if (configuration.useSettingsV2) v2Relay.get() else legacyRelay.get()
}
