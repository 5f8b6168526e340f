/*
 * Decides whether sales reports show at the Basic or the Detailed level, with Detailed as the
 * default. A pinned-employee flag, set by grantPermissionToPinnedEmployee and cleared by
 * revokePermissionForPinnedEmployee, is one of the sources getDetailLevel consults. Because the
 * holder is scoped to the activity, that flag lasts as long as the activity scope.
 */
package com.squareup.reports.applet

import com.squareup.api.salesreport.DetailLevel
import com.squareup.api.salesreport.DetailLevel.Basic
import com.squareup.api.salesreport.DetailLevel.Detailed
import com.squareup.api.salesreport.SalesReportDetailLevelHolder
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class RealSalesReportDetailLevelHolder @Inject constructor(
  private val features: Features,
  private val employeeManagement: EmployeeManagement
) : SalesReportDetailLevelHolder {
  override fun getDetailLevel(): DetailLevel {
    // Example: with the flag on, no DETAILED_SALES_REPORTS permission and no pinned grant, the
    // result is Basic. With the flag off, the result is Detailed regardless of permissions.
    return if (features.isEnabled(USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION) &&
        !employeeManagement.hasPermission(Permission.DETAILED_SALES_REPORTS) &&
        !pinnedEmployeeHasDetailedPermission
    ) {
      Basic
    } else Detailed
  }

  private var pinnedEmployeeHasDetailedPermission = false
  override fun revokePermissionForPinnedEmployee() {
    pinnedEmployeeHasDetailedPermission = false
  }

  override fun grantPermissionToPinnedEmployee(employeeToken: String?) {
    // A null or unknown token resolves to no employee, which sets the flag to false, so such a
    // grant acts like a revoke.
    pinnedEmployeeHasDetailedPermission =
        employeeManagement.getEmployeeByToken(employeeToken)
            ?.hasAnyPermission(setOf(Permission.DETAILED_SALES_REPORTS))
            ?: false
  }
}
