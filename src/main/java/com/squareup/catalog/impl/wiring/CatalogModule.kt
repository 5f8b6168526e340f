/*
 * Dagger module contributed to the logged-in scope that builds the catalog category factory. It
 * includes CogsMigrationFlagsModule so the flags the factory needs can be injected.
 */
package com.squareup.catalog.impl.wiring

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cogs.CogsMigrationFlagsModule
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.shared.catalog.CogsMigrationFlags
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.shared.catalog.data.models.RealCatalogModelCategoryFactory
import dagger.Module
import dagger.Provides

/**
 * Module which exposes Catalog services to the logged-in object graph.
 */
@ContributesTo(LoggedInScope::class)
@Module(includes = [CogsMigrationFlagsModule::class])
object CatalogModule {

  /**
   * Creates one RealCatalogModelCategoryFactory per logged-in scope and reuses it for every
   * injection.
   */
  @Provides @SingleIn(LoggedInScope::class)
  fun catalogModelCategoryFactory(
    cogsMigrationFlags: CogsMigrationFlags
  ): CatalogModelCategoryFactory =
    RealCatalogModelCategoryFactory(cogsMigrationFlags)
}
