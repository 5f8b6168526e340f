package com.squareup.customreport.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One employee a sales report can be limited to, or the sales attributed to no one. */
sealed class EmployeeFilter : Parcelable {
  @Parcelize
  data class SingleEmployeeFilter(
    val displayName: String,
    val employeeToken: String
  ) : EmployeeFilter()

  @Parcelize object UnattributedEmployeeFilter : EmployeeFilter()
}
