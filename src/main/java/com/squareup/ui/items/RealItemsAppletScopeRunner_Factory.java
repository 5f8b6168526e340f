/*
 * Builds RealItemsAppletScopeRunner instances for Dagger from seven providers, one for each
 * constructor argument. The instance get() resolves every provider and passes the values to the
 * static newInstance, which calls the runner's constructor. The static create only wraps the
 * providers. No state is shared beyond the final provider fields, so calls may come in any order.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.sku.DuplicateSkuResultController;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealItemsAppletScopeRunner_Factory
    implements Factory<RealItemsAppletScopeRunner> {
  /**
   * Set once in the constructor and read on every get(). The six fields below follow the same
   * pattern.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<ItemsApplet> itemsAppletProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<DuplicateSkuResultController> duplicateSkuResultControllerProvider;

  private final Provider<EditItemGateway> editItemGatewayProvider;

  /**
   * Stores the providers as given and resolves none of them, so nothing is built until get() is
   * called.
   */
  public RealItemsAppletScopeRunner_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<Cogs> cogsProvider,
      Provider<Flow> flowProvider,
      Provider<ItemsApplet> itemsAppletProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<DuplicateSkuResultController> duplicateSkuResultControllerProvider,
      Provider<EditItemGateway> editItemGatewayProvider) {
    this.analyticsProvider = analyticsProvider;
    this.cogsProvider = cogsProvider;
    this.flowProvider = flowProvider;
    this.itemsAppletProvider = itemsAppletProvider;
    this.settingsProvider = settingsProvider;
    this.duplicateSkuResultControllerProvider = duplicateSkuResultControllerProvider;
    this.editItemGatewayProvider = editItemGatewayProvider;
  }

  @Override
  public RealItemsAppletScopeRunner get() {
    // Each call asks every provider again, so whether two calls share an Analytics, Cogs or other
    // dependency depends only on how those providers are scoped. The arguments are resolved left
    // to right in constructor order.
    return newInstance(
        analyticsProvider.get(),
        cogsProvider.get(),
        flowProvider.get(),
        itemsAppletProvider.get(),
        settingsProvider.get(),
        duplicateSkuResultControllerProvider.get(),
        editItemGatewayProvider.get());
  }

  /**
   * Static entry point that returns a new factory around the same seven providers, with no checks
   * on them.
   */
  public static RealItemsAppletScopeRunner_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<Cogs> cogsProvider,
      Provider<Flow> flowProvider,
      Provider<ItemsApplet> itemsAppletProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<DuplicateSkuResultController> duplicateSkuResultControllerProvider,
      Provider<EditItemGateway> editItemGatewayProvider) {
    return new RealItemsAppletScopeRunner_Factory(
        analyticsProvider,
        cogsProvider,
        flowProvider,
        itemsAppletProvider,
        settingsProvider,
        duplicateSkuResultControllerProvider,
        editItemGatewayProvider);
  }

  /**
   * Direct constructor call, used by get() and usable wherever the seven dependencies are already
   * at hand.
   */
  public static RealItemsAppletScopeRunner newInstance(
      Analytics analytics,
      Cogs cogs,
      Flow flow,
      ItemsApplet itemsApplet,
      AccountStatusSettings settings,
      DuplicateSkuResultController duplicateSkuResultController,
      EditItemGateway editItemGateway) {
    return new RealItemsAppletScopeRunner(
        analytics,
        cogs,
        flow,
        itemsApplet,
        settings,
        duplicateSkuResultController,
        editItemGateway);
  }
}
