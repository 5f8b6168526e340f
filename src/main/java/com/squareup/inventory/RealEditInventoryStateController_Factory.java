/*
 * Builds RealEditInventoryStateController from providers of the account settings and the inventory
 * service. get() asks both providers for their current instances on each call and passes them to
 * the controller's constructor through newInstance. The static create and newInstance methods give
 * callers the same two steps without holding a factory instance.
 */
package com.squareup.inventory;

import com.squareup.server.inventory.InventoryService;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditInventoryStateController_Factory implements Factory<RealEditInventoryStateController> {
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<InventoryService> inventoryServiceProvider;

  public RealEditInventoryStateController_Factory(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<InventoryService> inventoryServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.inventoryServiceProvider = inventoryServiceProvider;
  }

  @Override
  public RealEditInventoryStateController get() {
    // Every call constructs a new controller, so each get returns a separate state and relay.
    return newInstance(settingsProvider.get(), inventoryServiceProvider.get());
  }

  public static RealEditInventoryStateController_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<InventoryService> inventoryServiceProvider) {
    return new RealEditInventoryStateController_Factory(settingsProvider, inventoryServiceProvider);
  }

  public static RealEditInventoryStateController newInstance(AccountStatusSettings settings,
      InventoryService inventoryService) {
    return new RealEditInventoryStateController(settings, inventoryService);
  }
}
