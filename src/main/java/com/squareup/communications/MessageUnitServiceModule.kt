/*
 * Provides the logged-in scope with a MessageUnitService built by the authenticated
 * ServiceCreator, marked @RealService so another binding can select it.
 */
package com.squareup.communications

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.communications.service.MessageUnitService
import com.squareup.dagger.LoggedInScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(LoggedInScope::class)
object MessageUnitServiceModule {
  @Provides @RealService fun provideRealCommunicationsService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): MessageUnitService {
    // Nothing here caches the result, so each call to this method creates a new service.
    return serviceCreator.create(MessageUnitService::class.java)
  }
}
