package com.squareup.systempermissions.workflow

import com.squareup.systempermissions.SystemPermission

/**
 * The permission to ask for, the request code its system request carries, and the explanation's
 * body text (the permission's usual explanation when null).
 */
data class SystemPermissionsProps(
  val requestedPermission: SystemPermission,
  val requestCode: Int,
  val explanationId: Int? = null
)
