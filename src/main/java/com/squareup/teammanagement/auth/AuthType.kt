/*
 * Lists the kinds of authentication a caller can request, as values that can be written to a
 * Parcel.
 */
package com.squareup.teammanagement.auth

import android.os.Parcelable
import com.squareup.permissions.Permission
import kotlinx.parcelize.Parcelize

sealed class AuthType : Parcelable {

  @Parcelize
  object Unlock : AuthType()

  @Parcelize
  object ClockInOut : AuthType()

  @Parcelize
  data class PermissionEnforcement(
    val permissionsToBeEnforced: Set<Permission>
  ) : AuthType()
}
