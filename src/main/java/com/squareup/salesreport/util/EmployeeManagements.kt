package com.squareup.salesreport.util

import com.squareup.permissions.EmployeeManagement

/** Enabled unless Employee Management is on the free tier. */
fun EmployeeManagement.isEnabled() = !onFreeTier()
