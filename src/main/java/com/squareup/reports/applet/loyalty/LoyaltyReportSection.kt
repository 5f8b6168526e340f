/*
 * Activity-scoped reports applet section for the loyalty report. Its access rules come from
 * LoyaltyReportAccess, and its first screen is the loyalty bootstrap screen.
 */
package com.squareup.reports.applet.loyalty

import com.squareup.applet.AppletSection
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.loyalty.LoyaltySettings
import com.squareup.settings.server.Features
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class LoyaltyReportSection @Inject constructor(
  features: Features,
  loyaltySettings: LoyaltySettings
) : AppletSection(LoyaltyReportAccess(features, loyaltySettings)) {
  override fun getInitialScreen(): ContainerTreeKey = LoyaltyReportBoostrapScreen
}
