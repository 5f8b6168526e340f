package com.squareup.navigationbar

import com.squareup.permissions.EmployeeManagementPasscodeState

/**
 * Pairs the bar's visibility with the latest employee passcode state.
 */
internal data class NavigationBarContainerState(
  val showNavigationBar: Boolean,
  val employeeManagementPasscodeState: EmployeeManagementPasscodeState
)
