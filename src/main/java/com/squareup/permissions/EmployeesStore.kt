package com.squareup.permissions

import com.squareup.server.account.status.EmployeesEntity
import io.reactivex.Completable
import io.reactivex.Observable

/** The merchant's employees kept on the device, as the server sent them. */
interface EmployeesStore {
  /** The stored employees now, then again after each change. */
  fun employees(): Observable<List<EmployeesEntity>>

  /** Replaces all stored employees with [employees]. */
  fun replaceAll(employees: Collection<EmployeesEntity>): Completable

  /** Replaces the stored employee with [employee]'s token by [employee]; adds it when missing. */
  fun update(employee: EmployeesEntity): Completable

  fun close()
}
