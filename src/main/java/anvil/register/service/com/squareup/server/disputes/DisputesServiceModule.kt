/*
 * Supplies DisputesService to the LoggedInScope graph. Dagger creates it on the first request
 * through the authenticated ServiceCreator, and later requests in the same component get that same
 * instance.
 */
package anvil.register.service.com.squareup.server.disputes

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.disputes.DisputesService

import dagger.Module
import dagger.Provides

/**
 * This object module keeps no state of its own. The cached service belongs to whichever
 * LoggedInScope component calls the provider.
 */
@ContributesTo(LoggedInScope::class) @Module object DisputesServiceModule {
  /** One DisputesService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideDisputesService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): DisputesService = serviceCreator.create(DisputesService::class.java)
}
