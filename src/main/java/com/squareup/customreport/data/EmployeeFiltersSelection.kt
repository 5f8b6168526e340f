package com.squareup.customreport.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which employees' sales a report counts: none chosen (everyone), all, or some. */
sealed class EmployeeFiltersSelection : Parcelable {
  @Parcelize object NoEmployeesSelection : EmployeeFiltersSelection()

  @Parcelize object AllEmployeesSelection : EmployeeFiltersSelection()

  @Parcelize
  data class SomeEmployeesSelection(
    val employeeFilters: Set<EmployeeFilter>
  ) : EmployeeFiltersSelection()
}
