/*
 * Builds OrderHubInventoryService instances for dependency injection, resolving its inventory
 * service, catalog and feature dependencies from providers only when an instance is requested.
 */
package com.squareup.ui.orderhub.inventory

import com.squareup.cogs.Cogs
import com.squareup.server.inventory.InventoryService
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

class OrderHubInventoryService_Factory(
  private val inventoryService: Provider<InventoryService>,
  private val cogs: Provider<Cogs>,
  private val features: Provider<Features>
) : Factory<OrderHubInventoryService> {
  /**
   * Each call resolves all three providers again and constructs a fresh service, so this factory
   * caches no instance.
   */
  override fun get(): OrderHubInventoryService = newInstance(
      inventoryService.get(), cogs.get(), features.get()
  )

  companion object {
    // Constructs the service from already-resolved dependencies in constructor order.
    @JvmStatic
    fun newInstance(
      inventoryService: InventoryService,
      cogs: Cogs,
      features: Features
    ): OrderHubInventoryService = OrderHubInventoryService(
        inventoryService,
        cogs,
        features
    )

    // Wraps the providers without calling them, so nothing resolves until get runs.
    @JvmStatic
    fun create(
      inventoryService: Provider<InventoryService>,
      cogs: Provider<Cogs>,
      features: Provider<Features>
    ): OrderHubInventoryService_Factory = OrderHubInventoryService_Factory(
        inventoryService,
        cogs,
        features
    )
  }
}
