/*
 * Supplies ProcessedTransactionsService to the LoggedInScope graph. Anvil merges the module, and
 * the component's generated code builds the service on first injection through the authenticated
 * ServiceCreator and reuses that single instance afterwards.
 */
package anvil.register.service.com.squareup.server.transactions

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.transactions.ProcessedTransactionsService

import dagger.Module
import dagger.Provides

/**
 * This object module keeps no state. The cached service lives in whichever LoggedInScope component
 * calls the provider, so separate logged-in components hold separate instances.
 */
@ContributesTo(LoggedInScope::class) @Module object ProcessedTransactionsServiceModule {
  /** One ProcessedTransactionsService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideProcessedTransactionsService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ProcessedTransactionsService = serviceCreator.create(ProcessedTransactionsService::class.java)
}
