/*
 * Binds AuthenticationService into the app-scoped Dagger graph, built by the ServiceCreator
 * qualified RetrofitUnauthenticated.
 */
package anvil.register.service.com.squareup.authenticator.services

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.ServiceCreator
import com.squareup.authenticator.services.AuthenticationService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn

import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
object AuthenticationServiceModule {
  /**
   * The qualifier picks which ServiceCreator binding is injected; switching it to
   * RetrofitAuthenticated would build this service from the other creator.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun provideAuthenticationService(
    @RetrofitUnauthenticated serviceCreator: ServiceCreator
  ): AuthenticationService = serviceCreator.create(AuthenticationService::class.java)
}
