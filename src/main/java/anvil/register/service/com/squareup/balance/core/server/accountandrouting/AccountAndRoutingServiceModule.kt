/*
 * Binds AccountAndRoutingService into the app-scoped Dagger graph, created by the ServiceCreator
 * qualified RetrofitAuthenticated.
 */
package anvil.register.service.com.squareup.balance.core.server.accountandrouting

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.balance.core.server.accountandrouting.AccountAndRoutingService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn

import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
object AccountAndRoutingServiceModule {
  /**
   * Because ServiceCreator is injected by qualifier, the module needs no knowledge of how that
   * creator is configured; it only asks for this interface.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun provideAccountAndRoutingService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): AccountAndRoutingService = serviceCreator.create(AccountAndRoutingService::class.java)
}
