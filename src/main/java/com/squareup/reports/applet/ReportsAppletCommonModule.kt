/*
 * Wires the Reports applet's shared dependencies for both phone and tablet layouts. It pulls in
 * the sales-report, disputes and device-settings modules, binds interfaces to their
 * implementations, and builds presenters whose arguments must be assembled by hand. The scope
 * runner joins a Scoped set keyed by ReportsAppletScope, and ReportsAppletScope.register reads
 * that set back so the runner receives Mortar enter and exit callbacks. The section list presenter
 * and the cash-management holder each have one instance per applet scope.
 */
package com.squareup.reports.applet

import com.squareup.api.salesreport.SalesReportDetailLevelHolder
import com.squareup.applet.ActionBarNavigationHelper
import com.squareup.applet.AppletMasterViewPresenter
import com.squareup.applet.AppletSectionsListPresenter
import com.squareup.applet.AppletSelection
import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.disputes.DisputesReportModule
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.reports.applet.drawer.ReportsCashManagementPermissionsHolder
import com.squareup.reports.applet.sales.v2.RealSalesReportWorkflowRunner
import com.squareup.reports.applet.sales.v2.SalesReportWorkflowRunner
import com.squareup.salesreport.SalesReportDeviceSettingsModule
import com.squareup.salesreport.SalesReportModule
import com.squareup.settings.server.Features
import com.squareup.settings.ui.SettingsCardPresenter
import com.squareup.util.Device
import com.squareup.util.Res
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import flow.Flow
import mortar.Scoped

/**
 * Dagger module for Reports Applet code that is common to phone and tablet UIs.
 */
@Module(includes = [
  SalesReportModule::class,
  DisputesReportModule::class,
  SalesReportDeviceSettingsModule::class
])
abstract class ReportsAppletCommonModule {

  /**
   * Without this set entry, ReportsAppletScope.register would never register the runner, so its
   * prompt watcher and its permission revocation on exit would not run.
   */
  @Binds
  @IntoSet
  @ForScope(ReportsAppletScope::class)
  abstract fun bindReportsAppletScopeRunner(runner: ReportsAppletScopeRunner): Scoped

  /**
   * Requests for the base presenter type resolve through the scoped provider below, so both types
   * yield the same per-scope instance.
   */
  @Binds
  abstract fun bindAppletSectionListPresenter(
    presenter: ReportsAppletSectionsListPresenter
  ): AppletSectionsListPresenter

  /**
   * A single holder per applet scope, so the presenter built below and any other scope member
   * share its permission state.
   */
  @Binds
  @SingleIn(ReportsAppletScope::class)
  abstract fun bindCashManagementPermissionHolder(
    cashManagementPermissionHolder: ReportsCashManagementPermissionsHolder
  ): CashManagementExtraPermissionsHolder

  @Binds
  abstract fun bindSalesReportWorkflowRunner(
    workflowRunner: RealSalesReportWorkflowRunner
  ): SalesReportWorkflowRunner

  companion object {
    @Provides
    @SingleIn(ReportsAppletScope::class)
    fun provideAppletMasterViewPresenter(
      actionBarNavigationHelper: ActionBarNavigationHelper,
      reportsAppletHeader: ReportsAppletHeader,
      res: Res,
      appletSelection: AppletSelection,
      flow: Flow
    ): AppletMasterViewPresenter {
      // The title is resolved to a string once, when the presenter is built, from headerId
      // (titlecase_reports unless an implementation overrides it).
      return AppletMasterViewPresenter(
          actionBarNavigationHelper, res.getString(reportsAppletHeader.headerId), appletSelection, flow
      )
    }

    @Provides
    @SingleIn(ReportsAppletScope::class)
    fun provideReportsAppletSectionsListPresenter(
      flow: Flow,
      sections: ReportsAppletSectionsList,
      device: Device,
      employeePermissionEnforcer: EmployeePermissionEnforcer,
      employeeManagement: EmployeeManagement,
      cashManagementPermissionHolder: CashManagementExtraPermissionsHolder,
      salesReportDetailLevelHolder: SalesReportDetailLevelHolder,
      features: Features
    ): ReportsAppletSectionsListPresenter {
      return ReportsAppletSectionsListPresenter(
          sections,
          flow,
          device,
          employeePermissionEnforcer,
          employeeManagement,
          cashManagementPermissionHolder,
          salesReportDetailLevelHolder,
          features
      )
    }

    /**
     * This binding is unscoped, so each injection builds a new CoreParameters from the current
     * flow and device.
     */
    @Provides
    fun provideCoreSettingsCardParams(
      device: Device,
      flow: Flow
    ): SettingsCardPresenter.CoreParameters = SettingsCardPresenter.CoreParameters(flow, device)
  }
}
