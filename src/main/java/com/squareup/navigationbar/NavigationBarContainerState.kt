/*
 * Holds whether to show the navigation bar, along with the employee management passcode state.
 */
package com.squareup.navigationbar

import com.squareup.permissions.EmployeeManagementPasscodeState

data class NavigationBarContainerState(
  val showNavigationBar: Boolean,
  val employeeManagementPasscodeState: EmployeeManagementPasscodeState
)
