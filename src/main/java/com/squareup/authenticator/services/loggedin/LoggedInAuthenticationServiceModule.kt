package com.squareup.authenticator.services.loggedin

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import dagger.Binds
import dagger.Module

/**
 * Authentication endpoint available in the logged in scope
 */
@Module
@ContributesTo(LoggedInScope::class)
abstract class LoggedInAuthenticationServiceModule {

  /** Bind the real authentication service. */
  @Binds
  @RealService
  @SingleIn(LoggedInScope::class)
  abstract fun provideLoggedInAuthenticationService(
    loggedInAuthenticationService: RealLoggedInAuthenticationService
  ): LoggedInAuthenticationService
}
