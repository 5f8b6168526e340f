/*
 * Links Order Creation into the settings applet's section list. Its access rule shows the section
 * only while CAN_CREATE_ORDERS is enabled. Its first screen is the bootstrap key that starts the
 * settings workflow, and its list entry puts it in the order hub grouping and logs taps.
 */
package com.squareup.ui.settings.ordercreation

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.PosEs2CdpLogger
import com.squareup.applet.AppletSection
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.ui.settings.orderhub.OrderHubSettingsSectionAccess
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Settings section for order creation.
 */
@SingleIn(ActivityScope::class)
class OrderCreationSettingsSection @Inject constructor(
  features: Features
) : AppletSection(Access(features)) {
  companion object {
    @JvmField val TITLE_ID = R.string.ordercreation_settings_section_label
  }

  override fun getInitialScreen() = OrderCreationSettingsBootstrapScreen

  class Access(private val features: Features) : OrderHubSettingsSectionAccess(features) {
    /**
     * Overrides the inherited check, so the CAN_CREATE_ORDERS flag alone decides whether the
     * section shows.
     */
    override fun determineVisibility(): Boolean {
      return features.isEnabled(Features.Feature.CAN_CREATE_ORDERS)
    }
  }

  class ListEntry @Inject constructor(
    section: OrderCreationSettingsSection,
    res: Res,
    device: Device,
    private val analytics: Analytics,
    private val posEs2CdpLogger: PosEs2CdpLogger
  ) : SettingsAppletSectionsListEntry(section, SettingsAppletSectionsListEntry.Grouping.ORDERHUB,
      TITLE_ID, res, device) {
    override fun logClickEvent() {
      analytics.logEvent(ClickEvent(SETTINGS_ORDERCREATION))
      // Each tap is logged twice: once to analytics under the shared event name, and once to the
      // CDP logger with its own name and a Settings category.
      posEs2CdpLogger.logClickEvent(
        clickEvent = ClickEvent(
          "Settings Orders: View Order Creation",
          "Settings",
        )
      )
    }
  }
}
