/*
 * Builds CategoryDetailScreen.Presenter instances for the dependency graph. It holds one provider
 * for each constructor argument of the Presenter. Each get pulls a value from every provider and
 * hands the values to newInstance, which calls the constructor. The static create method builds
 * the factory itself from the same thirteen providers.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.cogs.Cogs;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * The factory keeps the providers rather than their values, so values are resolved at each get and
 * not when the factory is built.
 */
public final class CategoryDetailScreen_Presenter_Factory implements Factory<CategoryDetailScreen.Presenter> {
  /**
   * One provider is held per Presenter constructor parameter. Whether two gets see the same Res,
   * Cogs and other values depends on how each provider is bound, not on this class.
   */
  private final Provider<Res> resProvider;

  private final Provider<BadBus> badBusProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<RealItemsAppletScopeRunner> itemsAppletScopeRunnerProvider;

  private final Provider<EditItemGateway> editItemGatewayProvider;

  private final Provider<LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  private final Provider<RootContainerConfiguration> rootContainerConfigurationProvider;

  /**
   * Only stores the providers. No provider is called until get runs.
   */
  public CategoryDetailScreen_Presenter_Factory(
      Provider<Res> resProvider,
      Provider<BadBus> badBusProvider,
      Provider<Cogs> cogsProvider,
      Provider<Device> deviceProvider,
      Provider<Flow> flowProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RealItemsAppletScopeRunner> itemsAppletScopeRunnerProvider,
      Provider<EditItemGateway> editItemGatewayProvider,
      Provider<LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider) {
    this.resProvider = resProvider;
    this.badBusProvider = badBusProvider;
    this.cogsProvider = cogsProvider;
    this.deviceProvider = deviceProvider;
    this.flowProvider = flowProvider;
    this.analyticsProvider = analyticsProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.settingsProvider = settingsProvider;
    this.itemsAppletScopeRunnerProvider = itemsAppletScopeRunnerProvider;
    this.editItemGatewayProvider = editItemGatewayProvider;
    this.orderEntryAppletGatewayProvider = orderEntryAppletGatewayProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.rootContainerConfigurationProvider = rootContainerConfigurationProvider;
  }

  @Override
  public CategoryDetailScreen.Presenter get() {
    // Each call builds a new Presenter, pulling one value from every provider in the Presenter
    // constructor's parameter order. Any failure in a provider propagates out of get before a
    // Presenter is built.
    return newInstance(resProvider.get(), badBusProvider.get(), cogsProvider.get(), deviceProvider.get(), flowProvider.get(), analyticsProvider.get(), employeePermissionEnforcerProvider.get(), settingsProvider.get(), itemsAppletScopeRunnerProvider.get(), editItemGatewayProvider.get(), orderEntryAppletGatewayProvider.get(), catalogIntegrationControllerProvider.get(), rootContainerConfigurationProvider.get());
  }

  /**
   * Static entry point that returns a new factory wrapping the given providers. It does nothing
   * beyond the constructor.
   */
  public static CategoryDetailScreen_Presenter_Factory create(
      Provider<Res> resProvider,
      Provider<BadBus> badBusProvider,
      Provider<Cogs> cogsProvider,
      Provider<Device> deviceProvider,
      Provider<Flow> flowProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RealItemsAppletScopeRunner> itemsAppletScopeRunnerProvider,
      Provider<EditItemGateway> editItemGatewayProvider,
      Provider<LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider) {
    return new CategoryDetailScreen_Presenter_Factory(resProvider, badBusProvider, cogsProvider, deviceProvider, flowProvider, analyticsProvider, employeePermissionEnforcerProvider, settingsProvider, itemsAppletScopeRunnerProvider, editItemGatewayProvider, orderEntryAppletGatewayProvider, catalogIntegrationControllerProvider, rootContainerConfigurationProvider);
  }

  /**
   * Maps each argument positionally onto the Presenter constructor. Adding or removing a Presenter
   * dependency requires matching changes here, in create, in the constructor, in get and in the
   * fields.
   */
  public static CategoryDetailScreen.Presenter newInstance(Res res, BadBus badBus, Cogs cogs, Device device, Flow flow,
      Analytics analytics, EmployeePermissionEnforcer employeePermissionEnforcer,
      AccountStatusSettings settings, RealItemsAppletScopeRunner itemsAppletScopeRunner,
      EditItemGateway editItemGateway, LegacyOrderEntryAppletGateway orderEntryAppletGateway,
      CatalogIntegrationController catalogIntegrationController,
      RootContainerConfiguration rootContainerConfiguration) {
    return new CategoryDetailScreen.Presenter(res, badBus, cogs, device, flow, analytics, employeePermissionEnforcer, settings, itemsAppletScopeRunner, editItemGateway, orderEntryAppletGateway, catalogIntegrationController, rootContainerConfiguration);
  }
}
