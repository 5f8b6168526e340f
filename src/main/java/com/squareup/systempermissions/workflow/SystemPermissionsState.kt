/*
 * Two parcelable states: explaining the permission or requesting it. Being Parcelable, they can be
 * written into a Bundle.
 */
package com.squareup.systempermissions.workflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SystemPermissionsState : Parcelable {

  @Parcelize
  object ShowingPermissionExplanation : SystemPermissionsState()

  @Parcelize
  object RequestingPermission : SystemPermissionsState()
}
