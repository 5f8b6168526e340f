/*
 * Identifies a staff member by staff ID or employee token, or no one; each case is Parcelable.
 */
package com.squareup.staff.assign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StaffIdentifier : Parcelable {

  @Parcelize
  object None : StaffIdentifier()

  @Parcelize
  data class ForStaff(val staffId: String) : StaffIdentifier()

  @Parcelize
  data class ForEmployeeToken(val employeeToken: String) : StaffIdentifier()
}
