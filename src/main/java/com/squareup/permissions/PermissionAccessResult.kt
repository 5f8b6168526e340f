package com.squareup.permissions

/** How asking the [EmployeePermissionEnforcer] for access ended. */
sealed class PermissionAccessResult {
  /** Granted by the employee of [employeeToken], or by no known employee when null. */
  data class Success(val employeeToken: String?) : PermissionAccessResult()

  /** Denied, or the request was dismissed. */
  object Failure : PermissionAccessResult()
}
