package com.squareup.navigationbarapplets

import com.squareup.permissions.EmployeeManagementPasscodeState

/** What the navigation bar hands the workflow of the selected applet. */
data class AppletProps(
  val employeeManagementPasscodeState: EmployeeManagementPasscodeState
)
