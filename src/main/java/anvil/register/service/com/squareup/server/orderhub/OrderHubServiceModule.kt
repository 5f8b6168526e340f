/*
 * Supplies OrderHubService to the LoggedInScope graph. Dagger calls the provider once per
 * component with the @RetrofitAuthenticated ServiceCreator and shares the service it returns.
 */
package anvil.register.service.com.squareup.server.orderhub

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.orderhub.OrderHubService

import dagger.Module
import dagger.Provides

@ContributesTo(LoggedInScope::class) @Module object OrderHubServiceModule {
  /** One OrderHubService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideOrderHubService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): OrderHubService = serviceCreator.create(OrderHubService::class.java)
}
