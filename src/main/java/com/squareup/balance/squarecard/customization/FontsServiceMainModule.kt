/*
 * Dagger module that builds the real FontsService as a Retrofit-style service from the
 * authenticated ServiceCreator.
 */
package com.squareup.balance.squarecard.customization

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.balance.squarecard.customization.font.FontsService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
internal object FontsServiceMainModule {
  @Provides @SingleIn(AppScope::class) @RealService
  fun provideRealFontsService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): FontsService = serviceCreator.create(FontsService::class.java)
}
