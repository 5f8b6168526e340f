/*
 * Gives out the bootstrap screens for the library lists of items, services, discounts, units and
 * resources. Each getter returns a prebuilt constant from BootstrapDetailSearchableListScreen, so
 * every call gets the same instance. The empty injected constructor lets dependency injection
 * create the provider wherever its interface is needed.
 */
package com.squareup.ui.items

import javax.inject.Inject

class RealBootstrapDetailSearchableListScreenProvider @Inject constructor() :
  BootstrapDetailSearchableListScreenProvider {
  override fun getAllItemsBootstrapScreen(): BootstrapDetailSearchableListScreen {
    return BootstrapDetailSearchableListScreen.ALL_ITEMS_INSTANCE
  }

  override fun getAllServicesBootstrapScreen(): BootstrapDetailSearchableListScreen {
    return BootstrapDetailSearchableListScreen.ALL_SERVICES_INSTANCE
  }

  override fun getAllDiscountsBootstrapScreen(): BootstrapDetailSearchableListScreen {
    return BootstrapDetailSearchableListScreen.ALL_DISCOUNTS_INSTANCE
  }

  override fun getAllUnitsBootstrapScreen(): BootstrapDetailSearchableListScreen {
    return BootstrapDetailSearchableListScreen.ALL_UNITS_INSTANCE
  }

  override fun getResourcesBootstrapScreen(): BootstrapDetailSearchableListScreen {
    return BootstrapDetailSearchableListScreen.RESOURCES_INSTANCE
  }
}
