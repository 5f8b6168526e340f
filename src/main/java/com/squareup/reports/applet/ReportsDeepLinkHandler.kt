/*
 * Turns incoming reports deep-link URIs into navigation results. A URI must have the host
 * "reports"; an empty or "/" path opens the reports master screen, while the path "/navigate" with
 * a navigationID of "disputes", "sales" or "currentDrawer" also opens that section's screen. Each
 * of these sections is first checked through its access control's visibility, and the link yields
 * INACCESSIBLE when it is not visible. ReportsHistoryFactory builds the back stack: home, then the
 * master screen, then the optional section screen.
 */
package com.squareup.reports.applet

import android.net.Uri
import com.squareup.api.salesreport.SalesReportDetailLevelHolder
import com.squareup.container.ContainerTreeKey
import com.squareup.deeplinks.DeepLinkHandler
import com.squareup.deeplinks.DeepLinkResult
import com.squareup.deeplinks.DeepLinkStatus
import com.squareup.permissions.Permission
import com.squareup.reports.applet.disputes.DisputesBootstrapScreen
import com.squareup.reports.applet.disputes.DisputesSection
import com.squareup.reports.applet.drawer.CurrentDrawerScreen
import com.squareup.reports.applet.drawer.CurrentDrawerSection
import com.squareup.reports.applet.sales.SalesReportSection
import com.squareup.reports.applet.sales.v2.SalesReportBootstrapScreen
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.buildUpon
import flow.History
import javax.inject.Inject

class ReportsDeepLinkHandler @Inject constructor(
  private val disputesSection: DisputesSection,
  private val salesReportSection: SalesReportSection,
  private val salesReportDetailLevelHolder: SalesReportDetailLevelHolder,
  private val currentDrawerSection: CurrentDrawerSection
) : DeepLinkHandler {

  override fun handleExternal(uri: Uri): DeepLinkResult {
    return when {
      !uri.isReports -> DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
      // A null screen makes the history end at the reports master screen.
      uri.navigateToTopReports -> DeepLinkResult(ReportsHistoryFactory(null))
      uri.navigateToDisputes ->
        if (disputesSection.accessControl.determineVisibility()) {
          // paymentToken is optional; when the query lacks it, null is passed to the bootstrap
          // screen.
          val screen = DisputesBootstrapScreen(uri.disputePaymentToken)
          DeepLinkResult(ReportsHistoryFactory(screen))
        } else {
          DeepLinkResult(DeepLinkStatus.INACCESSIBLE)
        }
      uri.navigateToSales ->
        if (salesReportSection.accessControl.determineVisibility()) {
          // The revoke runs before getDetailLevel, so the screen is built with the level read
          // after that revoke.
          salesReportDetailLevelHolder.revokePermissionForPinnedEmployee()
          val screen = SalesReportBootstrapScreen(salesReportDetailLevelHolder.getDetailLevel())
          DeepLinkResult(ReportsHistoryFactory(screen))
        } else {
          DeepLinkResult(DeepLinkStatus.INACCESSIBLE)
        }
      uri.navigateToDrawer ->
        if (currentDrawerSection.accessControl.determineVisibility()) {
          DeepLinkResult(ReportsHistoryFactory(CurrentDrawerScreen.INSTANCE))
        } else {
          DeepLinkResult(DeepLinkStatus.INACCESSIBLE)
        }
      else -> DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
    }
  }

  class ReportsHistoryFactory(internal val screen: ContainerTreeKey?) :
    HistoryFactory {

    override fun getPermissions(): Set<Permission> =
      setOf(Permission.SUMMARIES_AND_REPORTS, Permission.VIEW_CASH_DRAWER_REPORTS)

    override fun createHistory(home: Home, currentHistory: History?): History {
      // With a screen, for example the sales bootstrap screen, the stack becomes home,
      // ReportsMasterScreen, then that screen on top.
      var history = home.buildUpon(currentHistory).push(ReportsMasterScreen.INSTANCE)
      if (screen != null) {
        history = history.push(screen)
      }
      return history.build()
    }
  }
}

private val Uri.isReports: Boolean
  get() = host == "reports"

private val Uri.isNavigation: Boolean
  get() = path == "/navigate"

/**
 * A null path counts as the top level too. A path like "/other" fails both this and isNavigation,
 * so it ends as UNRECOGNIZED.
 */
private val Uri.navigateToTopReports: Boolean
  get() = path.isNullOrBlank() || (path == "/")

/**
 * The match is exact and case-sensitive; a missing navigationID gives null and so false.
 */
private val Uri.navigateToDrawer: Boolean
  get() = isNavigation && (getQueryParameter("navigationID") == "currentDrawer")

private val Uri.navigateToSales: Boolean
  get() = isNavigation && (getQueryParameter("navigationID") == "sales")

private val Uri.navigateToDisputes: Boolean
  get() = isNavigation && (getQueryParameter("navigationID") == "disputes")

private val Uri.disputePaymentToken: String?
  get() = getQueryParameter("paymentToken")
