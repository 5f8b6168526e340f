package com.squareup.permissionworkflow

import com.squareup.permissions.Permission

/**
 * A permission the employee must hold to go on. With [doRendering] the permission workflow also
 * renders the permission-denied screen while the enforcer asks for it.
 */
sealed class PermissionRequestInput {
  abstract val permissions: Set<Permission>
  abstract val doRendering: Boolean

  /** The current employee's permission will do, or a passcode that grants it. */
  data class ImplicitAccess(
    val permission: Permission,
    override val doRendering: Boolean = false
  ) : PermissionRequestInput() {
    override val permissions: Set<Permission> get() = setOf(permission)
  }

  /** A passcode must be entered that grants the permission, even if the current employee has it. */
  data class ExplicitAccess(
    val permission: Permission,
    override val doRendering: Boolean = false
  ) : PermissionRequestInput() {
    override val permissions: Set<Permission> get() = setOf(permission)
  }
}
