package com.squareup.navigationbar.employeemanagement

/**
 * A clock in/out button.
 */
internal data class ClockInButton(
  val onClick: () -> Unit,
)
