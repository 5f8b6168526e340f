/*
 * Supplies CashManagementService to the LoggedInScope graph. Dagger calls the provider once per
 * component, handing the service's interface class to the authenticated ServiceCreator and caching
 * the result it returns.
 */
package anvil.register.service.com.squareup.server.cashmanagement

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.cashmanagement.CashManagementService

import dagger.Module
import dagger.Provides

@ContributesTo(LoggedInScope::class) @Module object CashManagementServiceModule {
  /** One CashManagementService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideCashManagementService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): CashManagementService = serviceCreator.create(CashManagementService::class.java)
}
