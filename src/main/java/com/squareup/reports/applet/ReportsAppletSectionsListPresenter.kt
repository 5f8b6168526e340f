package com.squareup.reports.applet

import com.squareup.api.salesreport.SalesReportDetailLevelHolder
import com.squareup.applet.AppletSection
import com.squareup.applet.AppletSectionsListPresenter
import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.permissions.Permission.DETAILED_SALES_REPORTS
import com.squareup.permissions.Permission.VIEW_EXPECTED_IN_CASH_DRAWER
import com.squareup.reports.applet.drawer.DrawerHistorySection
import com.squareup.reports.applet.sales.SalesReportSection
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION
import com.squareup.util.Device
import flow.Flow

/**
 * Reports section list that checks employee permissions before opening a section and sets the
 * drawer and sales-report permission holders for the employee who got through.
 */
class ReportsAppletSectionsListPresenter(
  reportsAppletSections: ReportsAppletSectionsList,
  flow: Flow,
  private val device: Device,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val employeeManagement: EmployeeManagement,
  private val cashManagementExtraPermissionsHolder: CashManagementExtraPermissionsHolder,
  private val salesReportDetailLevelHolder: SalesReportDetailLevelHolder,
  private val features: Features
) : AppletSectionsListPresenter(
  reportsAppletSections, flow, device
) {
  override fun onSectionClicked(position: Int) {
    // If the pinned employee doesn't have a permission then these should be turned off.
    // These fields will grant it back if the pinned employee has permission or have an
    // empty set to reset depending on the enforcer result.
    cashManagementExtraPermissionsHolder.revokeHasViewAmountInCashDrawerPermission()
    // Reset before any branch runs, so a denied or cancelled check never inherits a grant left by
    // an earlier click.
    salesReportDetailLevelHolder.revokePermissionForPinnedEmployee()

    val section: AppletSection = getEntry(position).section
    val permissions = section.accessControl.getPermissions()

    when {
      // If the section requires no permissions immediately execute the super function.
      permissions.isEmpty() -> super.onSectionClicked(position)

      // If the feature for using view detailed sales reports is enabled and section is a sales
      // report, handle the specific sales report permissions scheme.
      features.isEnabled(USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION) &&
          section is SalesReportSection -> handleSalesReportSection(
        permissions,
        position
      )

      // For all other cases, default to the existing functionality.
      else -> handleSelectionWithPermission(
        section,
        permissions,
        position
      )
    }
  }

  /**
   * Default path: any one of the section's permissions is enough, through the enforcer.
   */
  private fun handleSelectionWithPermission(
    selectedSection: AppletSection,
    permissions: Set<Permission>,
    pos: Int
  ) {
    employeePermissionEnforcer.runWhenAnyAccessGranted(
      permissions,
      object : EmployeePermissionEnforcer.When() {
        override fun success() {

          // If the selected section is the drawer report, set viewAmount permission to true
          // for the run if the pinned employee has the VIEW_EXPECTED_IN_CASH_DRAWER permission.
          if (selectedSection is DrawerHistorySection) {
            // authorizedEmployeeToken is the employee who passed the check. An unknown token
            // counts as lacking the drawer permission.
            val employee = employeeManagement.getEmployeeByToken(authorizedEmployeeToken)
            val hasViewAmountInDrawer =
              employee != null && employee.hasAnyPermission(setOf(VIEW_EXPECTED_IN_CASH_DRAWER))
            cashManagementExtraPermissionsHolder.hasViewAmountInCashDrawerPermission =
              hasViewAmountInDrawer
          }
          super@ReportsAppletSectionsListPresenter.onSectionClicked(pos)
        }
      })
  }

  /**
   * Sales report sections under the detailed-sales-reports feature: the holder is granted only
   * after an explicit check.
   */
  private fun handleSalesReportSection(
    permissions: Set<Permission>,
    pos: Int
  ) {
    // If the pinned employee has the DETAILED_SALES_REPORTS permission, they can be given access
    // to the sales detail screen without needing to open up the modal overlay
    if (employeePermissionEnforcer.hasPermission(DETAILED_SALES_REPORTS)) {
      // This path grants nothing to salesReportDetailLevelHolder, so it stays in the revoked state
      // set in onSectionClicked.
      super.onSectionClicked(pos)

      // Otherwise, they need to engage in an employee modal check to register a permission
    } else {
      employeePermissionEnforcer.runWhenAnyAccessExplicitlyGranted(
        permissions,
        object : EmployeePermissionEnforcer.When() {
          override fun success() {
            // Records the token of the employee who passed the explicit check, which may differ
            // from the pinned employee.
            salesReportDetailLevelHolder.grantPermissionToPinnedEmployee(authorizedEmployeeToken)
            super@ReportsAppletSectionsListPresenter.onSectionClicked(pos)
          }
        })
    }
  }

  /**
   * The list is shown beside the content only on larger, non-portrait-phone layouts. Elsewhere
   * there is nothing to refresh.
   */
  fun refreshIfSidebar() {
    if (!device.isPhoneOrPortraitLessThan10Inches()) {
      // Throws if no view is attached.
      view!!.refreshAdapter()
    }
  }
}
