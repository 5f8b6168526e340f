/*
 * Describes the online checkout settings section of the settings applet: its screens, its list
 * entry and when it is shown. Both screen methods return a bootstrap screen and differ only in the
 * origin they pass. Whether the section is visible depends on the online store restrictions,
 * checked through the private Access class.
 */
package com.squareup.ui.settings.onlinecheckout

import com.squareup.applet.AppletSection
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.onlinestore.analytics.OnlineStoreAnalytics
import com.squareup.onlinestore.analytics.events.OnlineCheckoutSettingsTapEvent
import com.squareup.onlinestore.analytics.events.OnlineCheckoutSettingsTapEventName
import com.squareup.onlinestore.restrictions.OnlineStoreRestrictions
import com.squareup.onlinestore.settings.OnlineCheckoutSettingsOriginDestination
import com.squareup.settingsapplet.R
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.ui.settings.SettingsSectionAccess
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Access is built from the injected restrictions, so the section's visibility follows
 * isOnlineCheckoutSettingsEntryEnabled.
 */
@SingleIn(ActivityScope::class) class OnlineCheckoutSettingsSection @Inject constructor(
  onlineStoreRestrictions: OnlineStoreRestrictions
) : AppletSection(Access(onlineStoreRestrictions)) {
  override fun getInitialScreen(): OnlineCheckoutSettingsBootstrapScreen {
    return OnlineCheckoutSettingsBootstrapScreen(
        OnlineCheckoutSettingsOriginDestination.SettingsApplet)
  }

  /**
   * Returns the same bootstrap screen as getInitialScreen, but with the create-link deep link as
   * its origin, so the runner starts from that origin instead of the settings applet.
   */
  fun getCreateLinkScreen(): OnlineCheckoutSettingsBootstrapScreen {
    return OnlineCheckoutSettingsBootstrapScreen(
        OnlineCheckoutSettingsOriginDestination.CreateOnlineCheckoutDeepLink)
  }

  /**
   * Places the section in the checkout options group of the settings list, titled by TITLE_ID.
   */
  open class ListEntry @Inject constructor(
    section: OnlineCheckoutSettingsSection,
    res: Res,
    device: Device,
    private val analytics: OnlineStoreAnalytics
  ) : SettingsAppletSectionsListEntry(section, SettingsAppletSectionsListEntry.Grouping.CHECKOUT_OPTIONS, TITLE_ID, res, device) {
    /**
     * Each click on this entry logs a tap event named HOME to the online store analytics.
     */
    override fun logClickEvent() {
      val tapEvent =
        OnlineCheckoutSettingsTapEvent(OnlineCheckoutSettingsTapEventName.HOME)
      analytics.logTap(tapEvent)
    }
  }

  private class Access constructor(
    private val onlineStoreRestrictions: OnlineStoreRestrictions
  ) : SettingsSectionAccess.Restricted() {
    /**
     * Each call reads the restriction again, so the result can change without rebuilding the
     * section.
     */
    override fun determineVisibility(): Boolean {
      return onlineStoreRestrictions.isOnlineCheckoutSettingsEntryEnabled
    }
  }

  companion object {
    /**
     * Title resource shared with ListEntry, which passes it to the list entry base class.
     */
    @JvmField val TITLE_ID = R.string.online_checkout_settings_title
  }
}
