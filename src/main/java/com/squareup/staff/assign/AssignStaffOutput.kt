package com.squareup.staff.assign

import com.squareup.protos.client.Employee

/** What [AssignStaffWorkflow] ends with. */
sealed class AssignStaffOutput {
  /**
   * [employee] is assigned; [reassignAllStaff] when the seller confirmed that it replaces the
   * staff assigned so far.
   */
  data class StaffAssigned(
    val employee: Employee,
    val reassignAllStaff: Boolean
  ) : AssignStaffOutput()

  /** Left without assigning anyone. */
  object Cancelled : AssignStaffOutput()
}
