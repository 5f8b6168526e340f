/*
 * Supplies CatalogConnectV2Service to the LoggedInScope graph. Its provider's result is built by
 * the authenticated ServiceCreator from the interface class and shared by every injection point in
 * that component.
 */
package anvil.register.service.com.squareup.server.catalog

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.catalog.CatalogConnectV2Service

import dagger.Module
import dagger.Provides

/**
 * This module sits beside CatalogServiceModule in the same package but binds a different interface
 * type, so the two bindings don't collide.
 */
@ContributesTo(LoggedInScope::class) @Module object CatalogConnectV2ServiceModule {
  /** One CatalogConnectV2Service per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideCatalogConnectV2Service(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): CatalogConnectV2Service = serviceCreator.create(CatalogConnectV2Service::class.java)
}
