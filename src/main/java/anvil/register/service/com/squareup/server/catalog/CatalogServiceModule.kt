/*
 * Supplies CatalogService to the LoggedInScope graph. Anvil merges the module, and Dagger builds
 * the service through the authenticated ServiceCreator on first use, then reuses it.
 */
package anvil.register.service.com.squareup.server.catalog

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.catalog.CatalogService

import dagger.Module
import dagger.Provides

/**
 * The module is an object, so its provider needs no module instance. Only the scope annotations
 * decide how long the built service is kept.
 */
@ContributesTo(LoggedInScope::class) @Module object CatalogServiceModule {
  /** One CatalogService (the legacy items catalog) per LoggedInScope component, authenticated. */
  @SingleIn(LoggedInScope::class) @Provides fun provideCatalogService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): CatalogService = serviceCreator.create(CatalogService::class.java)
}
