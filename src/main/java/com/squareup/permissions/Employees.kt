package com.squareup.permissions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * The merchant's employees as the app keeps them locally. The observables emit the current set and
 * again on each change.
 */
interface Employees {
  fun allEmployees(): Observable<Set<Employee>>

  fun activeEmployees(): Observable<Set<Employee>>

  /** Active employees holding at least one of [permissions]. */
  fun activeEmployeesWithAnyPermission(permissions: Set<Permission>): Observable<Set<Employee>>

  /** Active employees who can sign in with a badge. */
  fun activeEmployeesWithBadge(): Observable<Set<Employee>>

  /** The active owners, empty when there are none. */
  val activeOwnerEmployees: Maybe<Set<Employee>>

  /** The account owner, empty when none is known. */
  val accountOwnerEmployee: Maybe<Employee>

  /** The employee with [employeeToken], empty when there is none (or the token is null). */
  fun maybeOneEmployeeByToken(employeeToken: String?): Maybe<Employee>

  /** Replaces the stored employees with [employees]. */
  fun updateStore(employees: Set<Employee>): Completable

  /** Records that [employee] clocked in at [clockinTime] on [timecardId]. */
  fun setTimecardId(employee: Employee, timecardId: String, clockinTime: String): Completable
}
