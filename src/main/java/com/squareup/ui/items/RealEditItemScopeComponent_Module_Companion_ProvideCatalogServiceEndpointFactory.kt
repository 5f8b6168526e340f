/*
 * Builds CatalogServiceEndpoint values for the graph. Settings, catalog service and analytics are
 * resolved from their providers and handed to the module's provideCatalogServiceEndpoint, and a
 * null result is rejected. The providers are only read when get() runs, not when create() wires
 * the factory.
 */
package com.squareup.ui.items

import com.squareup.analytics.Analytics
import com.squareup.catalog.CatalogServiceEndpoint
import com.squareup.server.catalog.CatalogService
import com.squareup.settings.server.AccountStatusSettings
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * analytics is held as Provider<Analytics>, while the module takes Analytics?, so whatever that
 * provider returns is passed straight through.
 */
class RealEditItemScopeComponent_Module_Companion_ProvideCatalogServiceEndpointFactory(
  private val settings: Provider<AccountStatusSettings>,
  private val catalogService: Provider<CatalogService>,
  private val analytics: Provider<Analytics>
) : Factory<CatalogServiceEndpoint> {

  /**
   * All three providers are queried on each call. Any per-scope sharing comes from the scope on
   * the module method, not from this factory, which caches nothing.
   */
  override fun get(): CatalogServiceEndpoint =
      provideCatalogServiceEndpoint(settings.get(), catalogService.get(), analytics.get())

  companion object {
    @JvmStatic
    fun create(
      settings: Provider<AccountStatusSettings>,
      catalogService: Provider<CatalogService>,
      analytics: Provider<Analytics>
    ): RealEditItemScopeComponent_Module_Companion_ProvideCatalogServiceEndpointFactory =
        RealEditItemScopeComponent_Module_Companion_ProvideCatalogServiceEndpointFactory(settings,
            catalogService, analytics)

    // Throws NullPointerException with the fixed message if the module's
    // provideCatalogServiceEndpoint returns null.
    @JvmStatic
    fun provideCatalogServiceEndpoint(
      settings: AccountStatusSettings,
      catalogService: CatalogService,
      analytics: Analytics?
    ): CatalogServiceEndpoint = Preconditions.checkNotNull(
        RealEditItemScopeComponent.Module.provideCatalogServiceEndpoint(
            settings, catalogService, analytics),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
