/*
 * Two Dagger modules each supply one tender service. Both services come from the ServiceCreator
 * bound under RetrofitAuthenticated, and each is kept once per logged-in scope.
 */
package com.squareup.server.tenders

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.tenders.RemoveTenderService
import dagger.Module
import dagger.Provides

/** The capture-tenders service of a logged-in session. */
@Module
object ReleaseCaptureTendersModule {
  /**
   * SingleIn keeps one instance per logged-in scope, so every injection within a session shares
   * it.
   */
  @SingleIn(LoggedInScope::class)
  @Provides
  fun provideCaptureTenderService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): CaptureTenderService = serviceCreator.create(CaptureTenderService::class.java)
}

/** The remove-tenders service of a logged-in session. */
@Module
object ReleaseRemoveTenderServiceModule {
  /**
   * RemoveTenderService belongs to another package but is created and scoped the same way.
   */
  @SingleIn(LoggedInScope::class)
  @Provides
  fun provideRemoveTenderService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): RemoveTenderService = serviceCreator.create(RemoveTenderService::class.java)
}
