/*
 * Dagger module that supplies one app-scoped ChecklistService, created by the authenticated
 * Retrofit service creator and shared across the application.
 */
package com.squareup.setupguide

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object ChecklistServiceModule {
  @Provides
  @SingleIn(AppScope::class)
  fun provideChecklistService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ChecklistService {
    return serviceCreator.create(ChecklistService::class.java)
  }
}
