package com.squareup.permissions

/**
 * Whether team members unlock the device with a passcode and, when they do, who is using it now.
 */
sealed class EmployeeManagementPasscodeState {
  /** Passcodes are off; team members may still clock in and out when time tracking is on. */
  data class PasscodeDisabled(val timeTrackingEnabled: Boolean) : EmployeeManagementPasscodeState()

  /** Passcodes are on. [employee] is the one using the device, null when nobody is logged in. */
  data class PasscodeEnabled(
    val employee: Employee?,
    val isLoggedInAsGuest: Boolean
  ) : EmployeeManagementPasscodeState() {
    val isLoggedOut: Boolean get() = employee == null && !isLoggedInAsGuest
    val isLoggedInAsEmployee: Boolean get() = employee != null && !isLoggedInAsGuest
  }
}
