/*
 * Wires the reports applet into the point-of-sale container by supplying its visibility, disputes
 * badge, required permissions and screens. The injected entry point serves as the initial detail
 * screen, and it is also what getEntryPoint returns when navigation enters ReportsAppletScope.
 * activateDisputesReport and activateCurrentDrawerReport each build a HistoryFactory that starts
 * from the applet's own history and pushes one screen. That factory is then handed to the lazily
 * obtained container, which replaces the back stack with a forward transition.
 */
package com.squareup.reports.applet

import android.content.res.Resources
import com.squareup.applet.Applet.Badge
import com.squareup.applet.Applet.Badge.Priority.HIGH
import com.squareup.applet.AppletSection
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.disputes.HandlesDisputes
import com.squareup.permissions.Permission
import com.squareup.reports.applet.disputes.DisputesBootstrapScreen
import com.squareup.reports.applet.disputes.DisputesSection
import com.squareup.reports.applet.drawer.CurrentDrawerSection
import com.squareup.reportsapplet.ReportsApplet
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.REPORTS_APPLET_MOBILE
import com.squareup.settings.server.Features.Feature.USE_REPORTS_GRANULAR_PERMISSIONS
import com.squareup.settings.server.Features.Feature.USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import com.squareup.util.Device
import dagger.Lazy
import flow.Direction.FORWARD
import flow.History
import flow.path.Path
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class RealReportsApplet @Inject constructor(
  container: Lazy<PosContainer>,
  private val device: Device,
  private val features: Features,
  private val reportsAppletEntryPoint: ReportsAppletEntryPoint,
  private val handlesDisputes: HandlesDisputes,
  private val disputesSection: DisputesSection,
  private val currentDrawerSection: CurrentDrawerSection,
  private val resources: Resources,
  private val reportsAppletHeader: ReportsAppletHeader
) : ReportsApplet(container) {
  override fun getInitialDetailScreen(): Path = reportsAppletEntryPoint.initialScreen
  override fun getText(resources: Resources) = resources.getString(reportsAppletHeader.headerId)

  override fun getAnalyticsName(): String = "reports"

  override fun getHomeScreens(currentHistory: History?) = listOf<ContainerTreeKey>(ReportsMasterScreen.INSTANCE)

  /**
   * Observable.just evaluates its argument when visibility() is called, so the value is fixed then
   * and later feature changes are not re-emitted. Tablets always see the applet; phones see it
   * only when REPORTS_APPLET_MOBILE is enabled.
   */
  override fun visibility(): Observable<Boolean> {
    return Observable.just<Boolean>(
      device.isTablet()
        || features.isEnabled(REPORTS_APPLET_MOBILE)
    )
  }

  /**
   * distinctUntilChanged drops repeated notifications, so the badge is only rebuilt when the
   * active-dispute state flips. True yields a visible badge with count 1 and HIGH priority, and
   * false hides it.
   */
  override fun badge(): Observable<Badge> =
      handlesDisputes.disputeNotification().distinctUntilChanged().map { hasActive ->
        if (hasActive) {
          Badge.Visible(
              count = 1,
              text = resources.getText(R.string.new_badge),
              priority = HIGH
          )
        } else Badge.Hidden
      }

  override fun getEntryPoint(
    origin: ContainerTreeKey,
    target: ContainerTreeKey
  ): ReportsAppletEntryPoint? {
    // The entry point is returned only for a transition that enters ReportsAppletScope; any other
    // transition gets null.
    return if (ContainerTreeKey.isEnteringScope(origin, target, ReportsAppletScope::class.java)) {
      reportsAppletEntryPoint
    } else null
  }

  /**
   * With granular permissions off this returns null. Otherwise it returns three permissions, and a
   * fourth, DETAILED_SALES_REPORTS, is added when the detailed-sales flag is also on.
   */
  override fun getPermissions(): Set<Permission>? =
    if (!features.isEnabled(USE_REPORTS_GRANULAR_PERMISSIONS)) {
      null
    } else setOf(
        Permission.MANAGE_DISPUTES,
        Permission.VIEW_SALES_REPORTS,
        Permission.VIEW_CASH_DRAWER_REPORTS
    ).let {
      if (features.isEnabled(USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION)) {
        it + Permission.DETAILED_SALES_REPORTS
      } else it
    }

  override fun getIntentScreenExtra(): String = "REPORTS"

  override fun activateDisputesReport() {
    resetHistory(getHistoryFactory(DisputesBootstrapScreen(), disputesSection))
  }

  override fun activateCurrentDrawerReport() {
    resetHistory(
        getHistoryFactory(
            currentDrawerSection.initialScreen,
            currentDrawerSection
        )
    )
  }

  private fun resetHistory(historyFactory: HistoryFactory) {
    container.get().resetHistory(historyFactory, FORWARD)
  }

  private fun getHistoryFactory(
    screen: ContainerTreeKey,
    section: AppletSection
  ): HistoryFactory {
    return object : HistoryFactory {
      override fun createHistory(
        home: Home,
        currentHistory: History?
      ): History {
        // Starting from the applet's own createHistory puts the pushed screen on top of the
        // applet's usual base history instead of replacing it.
        val history: History = this@RealReportsApplet.createHistory(home, currentHistory)
        return history.buildUpon()
            .push(screen)
            .build()
      }

      override fun getPermissions(): Set<Permission>? {
        // The section's access-control permissions are reported for the pushed screen, and an
        // empty set maps to null to match the convention used by getPermissions above.
        val permissions: Collection<Permission> = section.getAccessControl().getPermissions()
        return if (permissions.isEmpty()) {
          null
        } else permissions as Set<Permission>
      }
    }
  }
}
