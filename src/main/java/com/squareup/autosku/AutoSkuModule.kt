/*
 * Supplies the Retrofit-backed SKU service to activity-scoped injection, built by the
 * authenticated service creator.
 */
package com.squareup.autosku

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.ActivityScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(ActivityScope::class)
object AutoSkuModule {
  @Provides
  fun provideAutoSkuService(@RetrofitAuthenticated serviceCreator: ServiceCreator): AutoSkuService {
    return serviceCreator.create(AutoSkuService::class.java)
  }
}
