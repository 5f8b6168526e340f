/*
 * Activity-scoped settings applet section for rule-based taxes. Its visibility is decided by
 * RuleBasedTaxesSettingsSectionAccess from the features and the account's tax settings, and
 * opening it starts at the bootstrap screen. ListEntry places the section in the checkout options
 * group of the settings list.
 */
package com.squareup.ui.settings.rulebasedtaxes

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

@SingleIn(ActivityScope::class)
class RuleBasedTaxesSettingsSection @Inject constructor(
  accountSettings: AccountStatusSettings,
  features: Features
) : AppletSection(
    RuleBasedTaxesSettingsSectionAccess(
        features,
        accountSettings.taxSettings
    )
) {
  override fun getInitialScreen() = RuleBasedTaxesSettingsBootstrapScreen

  open class ListEntry @Inject constructor(
    section: RuleBasedTaxesSettingsSection,
    res: Res,
    device: Device
  ) : SettingsAppletSectionsListEntry(
      section, SettingsAppletSectionsListEntry.Grouping.CHECKOUT_OPTIONS,
      R.string.rule_based_taxes_title, res, device
  ) {
    /**
     * Always shows the "on" string, whatever the settings hold; the section access ties visibility
     * to rule-based taxes being enabled.
     */
    override fun getValueText(): String = res.getString(R.string.rule_based_taxes_on)
  }
}
