package com.squareup.permissionworkflow

import com.squareup.permissions.Permission

/**
 * The [permission] to ask for; with [doRendering] the workflow also renders the permission-denied
 * screen while the enforcer shows it.
 */
sealed class PermissionRequestInput {
  abstract val permission: Permission
  abstract val doRendering: Boolean

  /** Granted at once when the current team member holds [permission], else asks for a passcode. */
  data class ImplicitAccess(
    override val permission: Permission,
    override val doRendering: Boolean = false
  ) : PermissionRequestInput()

  /** Always asks for the passcode of a team member who holds [permission]. */
  data class ExplicitAccess(
    override val permission: Permission,
    override val doRendering: Boolean = false
  ) : PermissionRequestInput()
}
