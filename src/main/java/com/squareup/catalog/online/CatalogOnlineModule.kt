/*
 * Binds the real fetcher to its interface under SharedScope. Because Anvil excludes it as a shared
 * module, it must be included explicitly.
 */
package com.squareup.catalog.online

import com.squareup.anvil.IncompatibleWithAnvil
import com.squareup.anvil.IncompatibleWithAnvil.Reason.SHARED_MODULE
import dagger.Binds
import dagger.Module

@Module
@IncompatibleWithAnvil(SHARED_MODULE)
abstract class CatalogOnlineModule {
  @Binds
  @CatalogAppliedLocationCountFetcher.SharedScope
  abstract fun binCatalogAppliedLocationCountFetcher(feature: RealCatalogAppliedLocationCountFetcher): CatalogAppliedLocationCountFetcher
}
