/*
 * Binds AccountsFeatureProxyService into the app-scoped Dagger graph, created by the
 * ServiceCreator qualified RetrofitUnauthenticated.
 */
package anvil.register.service.com.squareup.authenticator.services.featureproxy

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.ServiceCreator
import com.squareup.authenticator.services.featureproxy.AccountsFeatureProxyService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn

import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object AccountsFeatureProxyServiceModule {
  /**
   * Only the qualifier and the class passed to create distinguish this provider from its siblings;
   * both must match the service interface being exposed.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun provideAccountsFeatureProxyService(
    @RetrofitUnauthenticated serviceCreator: ServiceCreator
  ): AccountsFeatureProxyService = serviceCreator.create(AccountsFeatureProxyService::class.java)
}
