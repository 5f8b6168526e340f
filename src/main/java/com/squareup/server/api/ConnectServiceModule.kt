/*
 * Dagger module that builds ConnectService from the @RetrofitConnect ServiceCreator; being
 * unscoped, it calls create on each injection.
 */
package com.squareup.server.api

import com.squareup.api.RetrofitConnect
import com.squareup.api.ServiceCreator
import dagger.Module
import dagger.Provides

@Module
object ConnectServiceModule {
  @Provides
  fun provideConnectService(@RetrofitConnect serviceCreator: ServiceCreator): ConnectService =
    serviceCreator.create(ConnectService::class.java)
}
