/*
 * Holds the two parcelable states of the permission screen: a passcode prompt carrying its header
 * text, or access denied.
 */
package com.squareup.teammanagement.auth.permissionscreen

import android.os.Parcelable
import com.squareup.ui.model.resources.ResourceString
import kotlinx.parcelize.Parcelize

internal sealed class PermissionScreenState : Parcelable {

  @Parcelize data class ShowingPermissionScreen(
    val headerText: ResourceString
  ) : PermissionScreenState()

  @Parcelize object ShowingAccessDenied: PermissionScreenState()
}
