package com.squareup.api.salesreport

/**
 * Tells the sales report's [DetailLevel] for the current employee, and keeps the detailed access
 * that a pinned employee's passcode grants until it is revoked.
 */
interface SalesReportDetailLevelHolder {
  fun getDetailLevel(): DetailLevel

  fun revokePermissionForPinnedEmployee()

  fun grantPermissionToPinnedEmployee(employeeToken: String?)
}
