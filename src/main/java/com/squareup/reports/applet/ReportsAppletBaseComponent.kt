/*
 * Declares what each reports applet subcomponent must expose: parent hooks for the sales, disputes
 * and loyalty child scopes, plus one factory method per master and drawer screen component. The
 * phone and tablet subcomponents both extend this interface, so a screen added here becomes
 * reachable on both form factors.
 */
package com.squareup.reports.applet

import com.squareup.reports.applet.disputes.DisputesWorkflowRunner
import com.squareup.reports.applet.drawer.CurrentDrawerScreen
import com.squareup.reports.applet.drawer.DrawerEmailScreen
import com.squareup.reports.applet.drawer.DrawerHistoryScreen
import com.squareup.reports.applet.drawer.DrawerReportScreen
import com.squareup.reports.applet.drawer.EndCurrentDrawerScreen
import com.squareup.reports.applet.drawer.OpenRemoteDrawerDetailScreen
import com.squareup.reports.applet.drawer.OtherDrawersScreen
import com.squareup.reports.applet.drawer.PaidInOutCardScreen
import com.squareup.reports.applet.drawer.PaidInOutScreen
import com.squareup.reports.applet.drawer.cashmanagementsettings.CashManagementSettingsCardScreen
import com.squareup.reports.applet.loyalty.LoyaltyReportScope
import com.squareup.reports.applet.sales.SalesReportScope

/**
 * Extending these ParentComponent interfaces lets the sales, disputes and loyalty scopes create
 * their child components from this one.
 */
interface ReportsAppletBaseComponent :
  SalesReportScope.ParentComponent,
  DisputesWorkflowRunner.ParentComponent,
  LoyaltyReportScope.ParentComponent {
  fun reportsMaster(): ReportsMasterScreen.Component

  fun currentDrawer(): CurrentDrawerScreen.Component
  fun openRemoteDrawerDetail(): OpenRemoteDrawerDetailScreen.Component
  fun endCurrentDrawerCard(): EndCurrentDrawerScreen.Component

  fun drawerHistory(): DrawerHistoryScreen.Component
  fun drawerReport(): DrawerReportScreen.Component

  fun paidInOut(): PaidInOutScreen.Component
  fun paidInOutCard(): PaidInOutCardScreen.Component

  fun drawerEmailCard(): DrawerEmailScreen.Component

  fun otherDrawers(): OtherDrawersScreen.Component
  fun cashManagementSettings(): CashManagementSettingsCardScreen.Component
}
