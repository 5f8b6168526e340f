package com.squareup.permissions

import io.reactivex.Observable

/** Emits the current [EmployeeManagementPasscodeState] and each change of it. */
interface EmployeeManagementPasscodeStateProvider {
  fun employeeManagementPasscodeState(): Observable<EmployeeManagementPasscodeState>
}
