package com.squareup.permissions

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module

/** The signed-in merchant's employees, kept on the device. */
@Module
@ContributesTo(LoggedInScope::class)
abstract class EmployeesModule {
  @Binds
  abstract fun bindEmployees(employees: RealEmployees): Employees
}
