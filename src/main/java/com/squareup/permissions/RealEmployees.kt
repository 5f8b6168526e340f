/*
 * Turns the store's entities into Employee values and filters them. Every query starts from
 * allEmployees, so each emission of the store flows through it again. The sets are LinkedHashSets,
 * which keep the order the store gives. The Maybe members read one snapshot and then complete.
 */
package com.squareup.permissions

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.EmployeesEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject

/** The employees of the [EmployeesStore]. */
@SingleIn(LoggedInScope::class)
class RealEmployees @Inject constructor(
  private val store: EmployeesStore
) : Employees {
  override fun allEmployees(): Observable<Set<Employee>> =
    store.employees().map { entities ->
      entities.mapTo(LinkedHashSet()) { Employee.fromEmployeesEntity(it) }
    }

  override fun activeEmployees(): Observable<Set<Employee>> =
    allEmployees().map { all -> all.filterTo(LinkedHashSet()) { it.active } }

  override fun activeEmployeesWithAnyPermission(
    permissions: Set<Permission>
  ): Observable<Set<Employee>> =
    activeEmployees().map { active ->
      active.filterTo(LinkedHashSet()) { it.hasAnyPermission(permissions) }
    }

  override fun activeEmployeesWithBadge(): Observable<Set<Employee>> =
    activeEmployees().map { active ->
      active.filterTo(LinkedHashSet()) { it.activeBadgePairingUuid() != null }
    }

  /**
   * firstElement takes only the current set and completes. A set with no owner becomes an empty
   * Maybe rather than an empty set.
   */
  override val activeOwnerEmployees: Maybe<Set<Employee>>
    get() = activeEmployees().firstElement()
        .map<Set<Employee>> { active -> active.filterTo(LinkedHashSet()) { it.isOwner } }
        .filter { it.isNotEmpty() }

  /**
   * Searches all employees, active or not, and takes the first account owner in store order; if
   * there is none, the Maybe is empty.
   */
  override val accountOwnerEmployee: Maybe<Employee>
    get() = allEmployees().firstElement()
        .flatMap { all -> all.firstOrNull { it.isAccountOwner }?.let { Maybe.just(it) } ?: Maybe.empty() }

  override fun maybeOneEmployeeByToken(employeeToken: String?): Maybe<Employee> {
    // A null token returns at once, without reading the store.
    if (employeeToken == null) return Maybe.empty()
    return allEmployees().firstElement()
        .flatMap { all -> all.firstOrNull { it.token == employeeToken }?.let { Maybe.just(it) } ?: Maybe.empty() }
  }

  /**
   * Converts each Employee back to an entity; the store then replaces everything it held.
   */
  override fun updateStore(employees: Set<Employee>): Completable =
    store.replaceAll(employees.map { it.toEmployeesEntity() })

  /**
   * Copies the employee's entity with a new current timecard. The store's update swaps in the
   * entity with the same token, or adds it.
   */
  override fun setTimecardId(employee: Employee, timecardId: String, clockinTime: String): Completable =
    store.update(
        employee.toEmployeesEntity().newBuilder()
            .current_timecard(
                EmployeesEntity.CurrentTimecard.Builder()
                    .id(timecardId)
                    .clockin_time(clockinTime)
                    .build()
            )
            .build()
    )
}
