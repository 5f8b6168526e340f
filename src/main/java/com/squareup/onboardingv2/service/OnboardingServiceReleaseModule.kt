/*
 * Binds OnboardingService and AccountCreationService into the AppScope graph by asking a
 * ServiceCreator to build each interface.
 */
package com.squareup.onboardingv2.service

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.onboardingv2.service.http.OnboardingSignedRequest
import dagger.Module
import dagger.Provides

/**
 * Provides release versions of services related to onboarding.
 */
@Module
@ContributesTo(AppScope::class)
public object OnboardingServiceReleaseModule {
  @Provides
  fun provideOnboardingService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): OnboardingService {
    return serviceCreator.create(OnboardingService::class.java)
  }

  /**
   * This takes the OnboardingSignedRequest creator instead of the RetrofitAuthenticated one, so
   * account creation is built by a different ServiceCreator than the other onboarding calls.
   */
  @Provides
  fun provideAccountCreationService(
    @OnboardingSignedRequest serviceCreator: ServiceCreator
  ): AccountCreationService {
    return serviceCreator.create(AccountCreationService::class.java)
  }
}
