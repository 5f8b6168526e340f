/*
 * Dagger module binding RealBootstrapDetailSearchableListScreenProvider wherever
 * BootstrapDetailSearchableListScreenProvider is injected.
 */
package com.squareup.ui.items

import dagger.Binds
import dagger.Module

@Module
abstract class BootstrapDetailSearchableListScreenProviderModule {
  @Binds
  abstract fun provideBootstrapDetailSearchableListScreenProvider(
    realBootstrapDetailSearchableListScreenProvider: RealBootstrapDetailSearchableListScreenProvider
  ): BootstrapDetailSearchableListScreenProvider
}
