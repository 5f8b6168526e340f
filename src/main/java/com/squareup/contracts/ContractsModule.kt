/*
 * Supplies, app-wide, a ContractsService built by the ServiceCreator qualified as
 * RetrofitAuthenticated.
 */
package com.squareup.contracts

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.contracts.service.ContractsService
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object ContractsModule {
  @Provides
  fun provideService(@RetrofitAuthenticated serviceCreator: ServiceCreator): ContractsService {
    // The creator is called on every provision, because this method carries no scope annotation.
    return serviceCreator.create(ContractsService::class.java)
  }
}
