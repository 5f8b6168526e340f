/*
 * Contributes a Dagger module to the LoggedInScope graph that builds LoyaltyService from the
 * ServiceCreator qualified with RetrofitAuthenticated, rather than to the AppScope graph.
 */
package anvil.register.service.com.squareup.server.loyalty

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.loyalty.LoyaltyService

import dagger.Module
import dagger.Provides

@ContributesTo(LoggedInScope::class) @Module object LoyaltyServiceModule {
  /**
   * Because of the LoggedInScope annotations, this binding is only reachable from LoggedInScope
   * components, and its instance lives with such a component.
   */
  @SingleIn(LoggedInScope::class) @Provides fun provideLoyaltyService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): LoyaltyService = serviceCreator.create(LoyaltyService::class.java)
}
