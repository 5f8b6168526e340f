/*
 * Builds PermissionPasscodeAuthWorker instances. It combines an enforcer taken from a Provider
 * with a passcode given at call time. PermissionPasscodeAuthWorker_Factory_Impl forwards its
 * create calls to get.
 */
package com.squareup.teammanagement.auth.permissionscreen

import com.squareup.permissions.EmployeePermissionEnforcer
import javax.inject.Provider

internal class PermissionPasscodeAuthWorker_Factory(
  private val employeePermissionEnforcer: Provider<EmployeePermissionEnforcer>,
) {
  /**
   * The enforcer provider is resolved on each call, and newInstance pairs its result with the
   * given passcode.
   */
  public fun `get`(passcode: String): PermissionPasscodeAuthWorker =
      newInstance(employeePermissionEnforcer.get(), passcode)

  public companion object {
    @JvmStatic
    public fun create(employeePermissionEnforcer: Provider<EmployeePermissionEnforcer>):
        PermissionPasscodeAuthWorker_Factory =
        PermissionPasscodeAuthWorker_Factory(employeePermissionEnforcer)

    @JvmStatic
    public fun newInstance(
      employeePermissionEnforcer: EmployeePermissionEnforcer,
      passcode: String,
    ): PermissionPasscodeAuthWorker = PermissionPasscodeAuthWorker(employeePermissionEnforcer,
        passcode)
  }
}
