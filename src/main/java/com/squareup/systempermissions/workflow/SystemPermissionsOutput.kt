package com.squareup.systempermissions.workflow

import com.squareup.systempermissions.SystemPermission

/** How asking for [permission] ended. */
sealed class SystemPermissionsOutput {
  abstract val permission: SystemPermission

  /** The merchant declined the explanation; the system was not asked. */
  data class UserDeclined(override val permission: SystemPermission) : SystemPermissionsOutput()

  data class PermissionGranted(override val permission: SystemPermission) : SystemPermissionsOutput()

  data class PermissionDenied(override val permission: SystemPermission) : SystemPermissionsOutput()
}
