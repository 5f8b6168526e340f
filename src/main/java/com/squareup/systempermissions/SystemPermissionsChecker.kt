package com.squareup.systempermissions

import android.content.Context

/** Whether a [SystemPermission] is held; an interface so tests can grant or deny at will. */
interface SystemPermissionsChecker {
  fun hasPermission(permission: SystemPermission, context: Context): Boolean
}
