/*
 * Builds the reports entry point by handing its base class a stored last-section preference, the
 * employee permission enforcer and five report sections. The sections go in a fixed order: sales,
 * current drawer, drawer history, disputes, loyalty.
 */
package com.squareup.reports.applet

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.reports.applet.disputes.DisputesSection
import com.squareup.reports.applet.drawer.CurrentDrawerSection
import com.squareup.reports.applet.drawer.DrawerHistorySection
import com.squareup.reports.applet.loyalty.LoyaltyReportSection
import com.squareup.reports.applet.sales.SalesReportSection
import com.squareup.settings.LoggedInSettings
import javax.inject.Inject

class RealReportsAppletEntryPoint @Inject constructor(
  @LoggedInSettings preferences: RxSharedPreferences,
  gatekeeper: EmployeePermissionEnforcer,
  currentDrawer: CurrentDrawerSection,
  drawerHistory: DrawerHistorySection,
  salesReportSection: SalesReportSection,
  disputesSection: DisputesSection,
  loyaltyReportSection: LoyaltyReportSection
) : ReportsAppletEntryPoint(
    preferences.getString(LAST_SECTION_NAME_KEY), gatekeeper,
    salesReportSection,
    currentDrawer,
    drawerHistory,
    disputesSection,
    loyaltyReportSection
) {
  companion object {
    /**
     * The last section name is read from logged-in settings under this key. Renaming the key would
     * stop values saved under the old name from being read.
     */
    private const val LAST_SECTION_NAME_KEY = "last-reports-applet-section-name"
  }
}
