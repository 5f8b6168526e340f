package com.squareup.teammanagement.auth.permissionscreen

import com.squareup.permissions.EmployeePermissionEnforcer

// Dismisses the enforcer's pending request with the given authentication result.
internal fun EmployeePermissionEnforcer.finish(didAuthenticate: Boolean) {
  // The second argument is always false here; only the authentication result varies between calls.
  dismiss(didAuthenticate, false)
}
