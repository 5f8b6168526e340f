/*
 * Supplies ConsentLoggedOutFeatureFlagService by having the unauthenticated ServiceCreator build
 * an implementation of that interface.
 */
package com.squareup.consent

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.ServiceCreator
import com.squareup.consent.featureflag.ConsentLoggedOutFeatureFlagService
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
class ConsentFeatureServiceModule {

  /**
   * Unscoped, so each request for the service calls create again.
   */
  @Provides
  fun providesFeatureService(
    @RetrofitUnauthenticated serviceCreator: ServiceCreator
  ): ConsentLoggedOutFeatureFlagService = serviceCreator.create(ConsentLoggedOutFeatureFlagService::class.java)
}
