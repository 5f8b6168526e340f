/*
 * Supplies the ProductIntentService, built from the authenticated service creator and kept as one
 * instance per app scope.
 */
package com.squareup.productintent

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object ReleaseProductIntentModule {
  @Provides
  @SingleIn(AppScope::class)
  fun provideProductIntentService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ProductIntentService = serviceCreator.create(ProductIntentService::class.java)
}
