/*
 * Supplies EmployeesService to the LoggedInScope graph. Anvil merges this module, and the
 * component's Dagger code builds the service once from the authenticated ServiceCreator and shares
 * it.
 */
package anvil.register.service.com.squareup.server.employees

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.employees.EmployeesService

import dagger.Module
import dagger.Provides

@ContributesTo(LoggedInScope::class) @Module object EmployeesServiceModule {
  /** One EmployeesService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideEmployeesService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): EmployeesService = serviceCreator.create(EmployeesService::class.java)
}
