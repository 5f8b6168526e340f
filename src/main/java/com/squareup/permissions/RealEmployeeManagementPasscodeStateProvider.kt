/*
 * Combines the two setting-change streams with the current employee. On each emission it builds an
 * EmployeeManagementPasscodeState from PasscodeEmployeeManagement's flags as they stand at that
 * moment.
 */
package com.squareup.permissions

import com.squareup.settings.server.EmployeeManagementSettings
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Reads the state again whenever the passcode or time tracking setting or the current employee
 * changes.
 */
class RealEmployeeManagementPasscodeStateProvider @Inject constructor(
  private val employeeManagementSettings: EmployeeManagementSettings,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement
) : EmployeeManagementPasscodeStateProvider {
  /**
   * startWith(false) lets combineLatest emit as soon as currentEmployee does, without waiting for
   * a setting to change. The Boolean values are ignored and serve only to trigger a fresh read.
   * distinctUntilChanged drops a state equal to the previous one, for example when a setting
   * changes without changing the result.
   */
  override fun employeeManagementPasscodeState(): Observable<EmployeeManagementPasscodeState> =
    Observable.combineLatest(
      employeeManagementSettings.onEmployeeManagementSettingChanged().startWith(false),
      employeeManagementSettings.onTimeTrackingSettingChanged().startWith(false),
      passcodeEmployeeManagement.currentEmployee()
    ) { _, _, employee -> currentState(employee.valueOrNull) }
      .distinctUntilChanged()

  /**
   * isEnabled chooses the branch, so while passcodes are off the employee passed in is dropped.
   */
  private fun currentState(employee: Employee?): EmployeeManagementPasscodeState =
    if (passcodeEmployeeManagement.isEnabled) {
      EmployeeManagementPasscodeState.PasscodeEnabled(
        employee = employee,
        isLoggedInAsGuest = passcodeEmployeeManagement.isCurrentEmployeeAGuest()
      )
    } else {
      EmployeeManagementPasscodeState.PasscodeDisabled(
        timeTrackingEnabled = passcodeEmployeeManagement.isTimeTrackingEnabled()
      )
    }
}
