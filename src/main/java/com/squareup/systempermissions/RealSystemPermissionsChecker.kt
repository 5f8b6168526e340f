/*
 * Answers whether a permission is held by delegating the check to the SystemPermission itself, and
 * is bound as the app-scoped SystemPermissionsChecker.
 */
package com.squareup.systempermissions

import android.content.Context
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class RealSystemPermissionsChecker @Inject constructor() : SystemPermissionsChecker {
  override fun hasPermission(
    permission: SystemPermission,
    context: Context
  ): Boolean {
    return permission.hasPermission(context)
  }
}
