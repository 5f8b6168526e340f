/*
 * Declares the quick amounts section of the settings applet. Whether the section shows is decided
 * by QuickAmountsSettingsSectionAccess from the feature flag, and the section always opens on the
 * bootstrap screen. ListEntry puts the section in the checkout options group. Its value text
 * tracks the current quick amounts status.
 */
package com.squareup.ui.settings.quickamounts

import com.squareup.applet.AppletSection
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.quickamounts.QuickAmountsSettings
import com.squareup.quickamounts.QuickAmountsStatus
import com.squareup.quickamounts.R
import com.squareup.settings.server.Features
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.util.Device
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class QuickAmountsSettingsSection @Inject constructor(
  features: Features,
) : AppletSection(QuickAmountsSettingsSectionAccess(features)) {

  override fun getInitialScreen(): QuickAmountsSettingsBootstrapScreen {
    return QuickAmountsSettingsBootstrapScreen
  }

  open class ListEntry @Inject constructor(
    private val quickAmountsSettings: QuickAmountsSettings,
    section: QuickAmountsSettingsSection,
    res: Res,
    device: Device
  ) : SettingsAppletSectionsListEntry(
    section,
    SettingsAppletSectionsListEntry.Grouping.CHECKOUT_OPTIONS,
    TITLE_ID, res, device
  ) {
    /**
     * Maps each status emission to a localized label; for example, AUTO_AMOUNTS becomes the "auto"
     * string. The labels come from the settings applet resources, while the title id comes from
     * the quick amounts resources.
     */
    override fun getValueTextObservable(): Observable<String> {
      return quickAmountsSettings.amounts()
        .map { settings ->
          when (settings.status) {
            QuickAmountsStatus.DISABLED -> res.getString(com.squareup.settingsapplet.R.string.quick_amounts_status_off)
            QuickAmountsStatus.AUTO_AMOUNTS -> res.getString(com.squareup.settingsapplet.R.string.quick_amounts_status_auto)
            QuickAmountsStatus.SET_AMOUNTS -> res.getString(com.squareup.settingsapplet.R.string.quick_amounts_status_set)
          }
        }
    }
  }

  companion object {
    /**
     * Used as the list entry's title resource, passed to the base list entry.
     */
    const val TITLE_ID = R.string.quick_amounts_settings_title
  }
}
