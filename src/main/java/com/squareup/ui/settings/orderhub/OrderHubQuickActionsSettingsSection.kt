/*
 * Adds the quick-actions entry to the settings applet. The section supplies its initial screen and
 * a visibility rule through Access, and ListEntry files the entry under the order hub grouping and
 * logs a click event. Visibility requires that the account's order hub settings allow the quick
 * actions setting and that the current screen size is a tablet. The features object is passed on
 * to OrderHubSettingsSectionAccess for its own use.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.applet.AppletSection
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Click event name that ListEntry logs whenever this entry is selected in the settings list.
 */
private const val SETTINGS_ORDERHUB_PRINTING = "Settings Order Hub Quick Actions"

@SingleIn(ActivityScope::class)
class OrderHubQuickActionsSettingsSection @Inject constructor(
  features: Features,
  device: Device,
  accountStatusSettings: AccountStatusSettings
) : AppletSection(
  Access(
    features,
      device,
      accountStatusSettings
  )
) {

  class Access(
    features: Features,
    private val device: Device,
    private val accountStatusSettings: AccountStatusSettings
  ) : OrderHubSettingsSectionAccess(features) {
    /**
     * Both checks must pass: for example, a tablet on an account that disallows the setting still
     * hides the section, as does a phone on an account that allows it.
     */
    override fun determineVisibility(): Boolean {
      val canShowQuickActionsSettings = accountStatusSettings
          .orderHubSettings
          .canShowQuickActionsSetting

      // Only shown on tablets.
      val isTablet = device.currentScreenSize.isTablet

      return canShowQuickActionsSettings && isTablet
    }
  }

  override fun getInitialScreen() = OrderHubQuickActionsSettingsScreen.INSTANCE

  /**
   * Labels the entry with TITLE_ID, the same string the page's action bar shows as its title.
   */
  open class ListEntry @Inject constructor(
    section: OrderHubQuickActionsSettingsSection,
    res: Res,
    device: Device,
    private val analytics: Analytics
  ) : SettingsAppletSectionsListEntry(
    section,
    SettingsAppletSectionsListEntry.Grouping.ORDERHUB,
    TITLE_ID,
    res,
    device
  ) {
    override fun logClickEvent() {
      analytics.logEvent(ClickEvent(SETTINGS_ORDERHUB_PRINTING))
    }
  }

  companion object {
    @JvmField
    val TITLE_ID = R.string.orderhub_quick_actions_settings_page_title
  }
}
