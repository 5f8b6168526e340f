/*
 * Supplies TransferReportsService to the LoggedInScope graph. The provider hands the interface
 * class to the authenticated ServiceCreator, and Dagger caches the returned service for the
 * lifetime of that component.
 */
package anvil.register.service.com.squareup.server.reporting

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.reporting.TransferReportsService

import dagger.Module
import dagger.Provides

/**
 * Both scope annotations must name the same scope. If only one is changed, the scoped binding no
 * longer matches its component and Dagger reports an error at compile time.
 */
@ContributesTo(LoggedInScope::class) @Module object TransferReportsServiceModule {
  /** One TransferReportsService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideTransferReportsService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): TransferReportsService = serviceCreator.create(TransferReportsService::class.java)
}
