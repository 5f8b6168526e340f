package com.squareup.permissions

/** How a team member proves who they are at the device. */
sealed class EmployeeManagementAuthId {
  /** The passcode they typed. */
  data class Passcode(val passcode: String) : EmployeeManagementAuthId()

  /** The badge they tapped, known by its pairing's id. */
  data class Badge(val badgePairingUuid: String? = null) : EmployeeManagementAuthId()
}
