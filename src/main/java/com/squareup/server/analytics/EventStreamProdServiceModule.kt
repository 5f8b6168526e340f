/*
 * Supplies the app-scoped EventStreamService, built from its interface by the unauthenticated
 * ServiceCreator.
 */
package com.squareup.server.analytics

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object EventStreamProdServiceModule {

  /**
   * SingleIn(AppScope) makes the graph reuse one service instance for the app's lifetime.
   */
  @SingleIn(AppScope::class)
  @Provides
  fun provideEventStreamService(@RetrofitUnauthenticated serviceCreator: ServiceCreator): EventStreamService {
    return serviceCreator.create(EventStreamService::class.java)
  }
}
