/*
 * Supplies OnboardingService to the LoggedInScope graph. The service is built from its interface
 * class by the authenticated ServiceCreator the first time it is injected, then reused.
 */
package anvil.register.service.com.squareup.server.onboard

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.onboard.OnboardingService

import dagger.Module
import dagger.Provides

@ContributesTo(LoggedInScope::class) @Module object OnboardingServiceModule {
  /** One OnboardingService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideOnboardingService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): OnboardingService = serviceCreator.create(OnboardingService::class.java)
}
