/*
 * Supplies LogoutService to the AppScope graph. Consumers inject the interface type and all share
 * the one instance that the authenticated ServiceCreator builds for the service's class.
 */
package anvil.register.service.com.squareup.server.account

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.LogoutService

import dagger.Module
import dagger.Provides

/**
 * The module is contributed to AppScope rather than LoggedInScope, so the provided service is held
 * by the app-wide component instead of a logged-in one.
 */
@ContributesTo(AppScope::class) @Module object LogoutServiceModule {
  /** One LogoutService per AppScope component, built by the authenticated creator. */
  @SingleIn(AppScope::class) @Provides fun provideLogoutService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): LogoutService = serviceCreator.create(LogoutService::class.java)
}
