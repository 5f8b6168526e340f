package com.squareup.ui.items

import com.squareup.appointmentsapi.StaffInfo

object EmployeeTokenHelper {
  /**
   * Gets the assigned employees token.
   *
   * The set of tokens in [assignedEmployeeTokens] is combined with the set of
   * [existingTokens] minus the tokens of all employees in [allStaff].
   */
  internal fun getAssignedEmployees(
    existingTokens: List<String>,
    allStaff: List<StaffInfo>,
    assignedEmployeeTokens: Set<String>
  ): Set<String> {
    // Tokens of listed staff are all replaced by assignedEmployeeTokens, and other existing tokens
    // are kept. Example: existing {a, x}, staff {a, b}, assigned {b} gives {x, b}.
    return existingTokens.toSet()
      .minus(allStaff.map(StaffInfo::employeeId).toSet())
      .plus(assignedEmployeeTokens)
  }
}
