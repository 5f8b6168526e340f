/*
 * Access rule for the rule-based taxes section: it hands the features to the checkout settings
 * access, but determineVisibility reports only whether the tax settings have rule-based taxes
 * enabled.
 */
package com.squareup.ui.settings.rulebasedtaxes

import com.squareup.settings.server.Features
import com.squareup.settings.server.TaxSettings
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess

class RuleBasedTaxesSettingsSectionAccess(
  val features: Features,
  val taxSettings: TaxSettings
) : CheckoutSettingsSectionAccess(features) {
  override fun determineVisibility(): Boolean = taxSettings.isRuleBasedTaxesEnabled
}
