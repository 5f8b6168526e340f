/*
 * Builds the text saying how many staff members are assigned to a service. It counts only assigned
 * tokens that match some staff member's employee id, then picks the none, all, singular or plural
 * resource string.
 */
package com.squareup.ui.items

import com.squareup.appointmentsapi.StaffInfo
import com.squareup.edititem.R
import com.squareup.util.Res

import javax.inject.Inject

class EmployeeHelper @Inject constructor(private val res: Res) {
  /**
   * Handles pluralizing text for employees assigned to a service.
   */
  fun formatAssignedEmployees(
    employeeTokens: List<String>,
    allStaff: List<StaffInfo>,
  ): String {
    val totalEmployeeCount = allStaff.size
    val employedEmployeeTokenCount = employedEmployeeTokenCount(employeeTokens, allStaff)

    // Branch order decides ties: a count of 0 gives the none text even when allStaff is empty, and
    // 1 of 1 staff gives the all text, not singular. Example: 2 matches among 5 staff reaches
    // plural with count 2.
    return when (employedEmployeeTokenCount) {
      0 -> res.getString(R.string.edit_service_employees_none)
      totalEmployeeCount -> res.getString(R.string.edit_service_employees_all)
      1 -> res.phrase(R.string.edit_service_employees_singular)
        .put(
          "count",
          employedEmployeeTokenCount
        )
        .format()
        .toString()
      else -> res.phrase(R.string.edit_service_employees_plural)
        .put("count", employedEmployeeTokenCount)
        .format()
        .toString()
    }
  }

  /**
   * Returns a count of valid [assignedEmployeeTokens] by intersecting the assigned employees
   * with the employees in [allStaffInfo].
   */
  private fun employedEmployeeTokenCount(
    assignedEmployeeTokens: List<String>,
    allStaffInfo: List<StaffInfo>,
  ): Int {
    // Duplicate tokens each count, so the result can exceed the staff size and skip the all
    // branch.
    return assignedEmployeeTokens.map {
      allStaffInfo
        .map(StaffInfo::employeeId)
        .toList()
        .contains(it)
    }.filter {
      it
    }.size
  }
}
