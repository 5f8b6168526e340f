package com.squareup.authenticator.services.loggedin

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module

/**
 * Only provides the real, logged in authentication service.
 */
@Module
@ContributesTo(LoggedInScope::class)
abstract class ReleaseLoggedInAuthenticationServiceModule {

  /**
   * Bind the real authentication service. This is the release-only version.
   */
  @Binds abstract fun provideLoggedInAuthenticationService(
    @RealService realService: LoggedInAuthenticationService
  ): LoggedInAuthenticationService
}
