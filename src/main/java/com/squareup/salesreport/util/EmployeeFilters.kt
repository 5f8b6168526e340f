package com.squareup.salesreport.util

import com.squareup.customreport.data.EmployeeFilter
import com.squareup.salesreport.impl.R
import com.squareup.util.Res

/** Returns a localized, human-readable string for this employee filter. */
fun EmployeeFilter.displayValue(res: Res): String = when (this) {
    is EmployeeFilter.SingleEmployeeFilter -> displayName
    is EmployeeFilter.UnattributedEmployeeFilter ->
        res.getString(R.string.sales_report_unattributed_employee)
}
