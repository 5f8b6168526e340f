/*
 * Binds the SKU fetcher interface to its real implementation in activity scope, and includes the
 * module that supplies the network service that implementation needs.
 */
package com.squareup.autosku

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import dagger.Binds
import dagger.Module

@Module(
  includes = [AutoSkuModule::class]
)
@ContributesTo(ActivityScope::class)
abstract class AutoSkuReleaseModule {
  @Binds
  abstract fun provideAutoSkuFetcher(realAutoSkuFetcher: RealAutoSkuFetcher): AutoSkuFetcher
}
