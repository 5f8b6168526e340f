/*
 * Registers order hub alert settings as a settings applet section whose first screen is the
 * notification settings screen singleton. Its Access reports visibility from the
 * ORDERHUB_APPLET_ROLLOUT feature. ListEntry places the section in the ORDERHUB grouping and logs
 * a click event when it is tapped. The entry's title comes from getTitleId, which depends on
 * whether push notifications for new orders are enabled.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.applet.AppletSection
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS
import com.squareup.settings.server.Features.Feature.ORDERHUB_APPLET_ROLLOUT
import com.squareup.settingsapplet.R
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Name of the analytics click event logged when this section's list entry is tapped.
 */
private const val SETTINGS_ORDERHUB_NOTIFICATIONS = "Settings Order Hub Notifications"

/**
 * Top-level [AppletSection] for order hub alert settings.
 */
@SingleIn(ActivityScope::class)
internal class OrderHubAlertSettingsSection @Inject constructor(features: Features) :
  AppletSection(Access(features)) {
  override fun getInitialScreen(): OrderHubNotificationSettingsScreen =
    OrderHubNotificationSettingsScreen.INSTANCE

  /**
   * The title id is computed once, in the super constructor call, so a later change to the push
   * notification feature does not change the title of an entry that already exists.
   */
  open class ListEntry @Inject constructor(
    section: OrderHubAlertSettingsSection,
    res: Res,
    device: Device,
    private val analytics: Analytics,
    private val features: Features
  ) :
    SettingsAppletSectionsListEntry(
        section, SettingsAppletSectionsListEntry.Grouping.ORDERHUB, getTitleId(features), res, device
    ) {
    override fun logClickEvent() {
      analytics.logEvent(ClickEvent(SETTINGS_ORDERHUB_NOTIFICATIONS))
    }
  }

  /**
   * The same Features instance is handed to the base access class and kept here for the visibility
   * check.
   */
  class Access(private val features: Features) : OrderHubSettingsSectionAccess(features) {
    override fun determineVisibility(): Boolean {
      return features.isEnabled(ORDERHUB_APPLET_ROLLOUT)
    }
  }

  companion object {
    /**
     * This sits in the companion because ListEntry must call it before its own instance exists.
     * With ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS on, the label is the alerts and
     * notifications string; otherwise it is the alerts-only string.
     */
    fun getTitleId(features: Features): Int =
      if (features.isEnabled(ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS))
        R.string.orderhub_alerts_and_notifications_settings_section_label
      else
        R.string.orderhub_alerts_settings_section_label
  }
}
