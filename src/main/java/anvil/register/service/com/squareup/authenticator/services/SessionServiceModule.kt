/*
 * Binds SessionService into the app-scoped Dagger graph, created from the ServiceCreator qualified
 * RetrofitAuthenticated, unlike the password and authentication services beside it.
 */
package anvil.register.service.com.squareup.authenticator.services

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.authenticator.services.SessionService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn

import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
object SessionServiceModule {
  /**
   * Scoped to AppScope, so the component can reuse the created instance.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun provideSessionService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): SessionService = serviceCreator.create(SessionService::class.java)
}
