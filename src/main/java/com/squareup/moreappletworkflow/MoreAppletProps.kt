/*
 * Input for the More applet: the applet rows to list, plus the passcode state that drives the
 * employee button.
 */
package com.squareup.moreappletworkflow

import com.squareup.permissions.EmployeeManagementPasscodeState

data class MoreAppletProps(
  val applets: List<MoreAppletRow.AppletRow>,
  val employeeManagementPasscodeState: EmployeeManagementPasscodeState
)
