/*
 * Registers order hub printing settings as a settings applet section whose first screen is the
 * printing settings screen singleton. Access reports the section visible when the order hub applet
 * rollout is on and online orders in the new station UI are off. ListEntry lists it in the
 * ORDERHUB grouping under the fixed printing page title and logs a click event when it is tapped.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.applet.AppletSection
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI
import com.squareup.settings.server.Features.Feature.ORDERHUB_APPLET_ROLLOUT
import com.squareup.settingsapplet.R
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Name of the analytics click event logged when this section's list entry is tapped.
 */
private const val SETTINGS_ORDERHUB_PRINTING = "Settings Order Hub Printing"

/**
 * Top-level [AppletSection] for order hub printing settings.
 */
@SingleIn(ActivityScope::class)
internal class OrderHubPrintingSettingsSection @Inject constructor(features: Features) :
  AppletSection(Access(features)) {
  override fun getInitialScreen(): OrderHubPrintingSettingsScreen =
    OrderHubPrintingSettingsScreen.INSTANCE

  /**
   * Unlike the alert section's entry, this one uses the constant TITLE_ID, so it needs no
   * Features.
   */
  open class ListEntry @Inject constructor(
    section: OrderHubPrintingSettingsSection,
    res: Res,
    device: Device,
    private val analytics: Analytics
  ) : SettingsAppletSectionsListEntry(
      section, SettingsAppletSectionsListEntry.Grouping.ORDERHUB, TITLE_ID, res, device
  ) {
    override fun logClickEvent() {
      analytics.logEvent(ClickEvent(SETTINGS_ORDERHUB_PRINTING))
    }
  }

  class Access(private val features: Features) : OrderHubSettingsSectionAccess(features) {
    /**
     * Example: with the rollout on and the new station flag on, the result is true && !true, which
     * is false, so the section is hidden.
     */
    override fun determineVisibility(): Boolean {
      // The printing section shows for customers that can use the OrderHub Applet and have
      // not migrated to the New Station.
      return features.isEnabled(ORDERHUB_APPLET_ROLLOUT) &&
          !features.isEnabled(ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI)
    }
  }

  /**
   * This is the same string resource the printing coordinator uses as its action bar title, so the
   * list entry and the page header match.
   */
  companion object {
    @JvmField
    val TITLE_ID = R.string.orderhub_printing_settings_page_title
  }
}
