/*
 * Settings applet section for scales. Its visibility is decided by ScalesSettingsSectionAccess,
 * and its first screen is the scales bootstrap key. ListEntry places the section under the
 * hardware grouping by default, and its open four-argument constructor lets a caller choose
 * another grouping.
 */
package com.squareup.ui.settings.scales

import com.squareup.applet.AppletSection
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

/** This section is the entry point for the Scales settings applet */
@SingleIn(ActivityScope::class)
class ScalesSettingsSection @Inject constructor(
  features: Features
) : AppletSection(ScalesSettingsSectionAccess(features)) {
  override fun getInitialScreen() = ScalesSettingsBootstrapScreen

  /**
   * The list entry for scales
   */
  open class ListEntry(
    section: ScalesSettingsSection,
    res: Res,
    device: Device,
    grouping: SettingsAppletSectionsListEntry.SettingsAppletGrouping
  ) : SettingsAppletSectionsListEntry(
    section, grouping, TITLE_ID, res, device
  ) {
    /**
     * The injected constructor fixes the grouping to Grouping.HARDWARE, and TITLE_ID is passed up
     * as the entry's title.
     */
    @Inject constructor(section: ScalesSettingsSection, res: Res, device: Device)
      : this(section, res, device, Grouping.HARDWARE)
  }

  companion object {
    @JvmField val TITLE_ID = R.string.scales_settings_title
  }
}
