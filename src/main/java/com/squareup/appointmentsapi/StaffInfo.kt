package com.squareup.appointmentsapi

/** A staff member a service can be assigned to: the employee's token and display name. */
data class StaffInfo(
  val employeeId: String,
  val name: String,
)
