/*
 * Controls access to the loyalty report section. It is visible only when the loyalty value metrics
 * feature is enabled and a loyalty program is active, and it requires the loyalty report
 * permission.
 */
package com.squareup.reports.applet.loyalty

import com.squareup.applet.SectionAccess
import com.squareup.loyalty.LoyaltySettings
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features

class LoyaltyReportAccess(
  private val features: Features,
  private val loyaltySettings: LoyaltySettings
) : SectionAccess() {
  override fun determineVisibility(): Boolean {
    return features.isEnabled(Features.Feature.SHOW_LOYALTY_VALUE_METRICS) && loyaltySettings.isLoyaltyProgramActive
  }

  override fun getPermissions(): Set<Permission> {
    return setOf(Permission.VIEW_LOYALTY_REPORT)
  }
}
