/*
 * Builds RealDetailSearchableListWorkflowRunner.RealDetailSearchableListWorkflowRunnerFactory
 * objects for Dagger's Factory interface from twelve injected providers. The constructor and
 * create only store the providers, and nothing is resolved until get runs. get asks each provider
 * for a value and hands all twelve to newInstance, which calls the nested class's constructor.
 * Code that already holds the dependencies can call newInstance directly and skip the providers.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.cogs.Cogs;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealDetailSearchableListWorkflowRunner_RealDetailSearchableListWorkflowRunnerFactory_Factory implements Factory<RealDetailSearchableListWorkflowRunner.RealDetailSearchableListWorkflowRunnerFactory> {
  /**
   * Supplies the view-builder factory that the runner factory receives as its first constructor
   * argument. Like every provider here, it is only read inside get.
   */
  private final Provider<RealDetailSearchableListViewBuilder.Factory> factoryOfViewFactoryProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<DetailSearchableListWorkflow> workflowProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<EditItemGateway> editItemGatewayProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  /**
   * This provider is typed as the concrete RealItemsAppletScopeRunner rather than the
   * ItemsAppletScopeRunner interface, so the binding must provide that class itself.
   */
  private final Provider<RealItemsAppletScopeRunner> itemsAppletScopeRunnerProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<RootContainerConfiguration> rootContainerConfigurationProvider;

  /**
   * Stores the providers without calling them, so building this factory does not construct any
   * dependency. A null provider is only noticed when get dereferences it.
   */
  public RealDetailSearchableListWorkflowRunner_RealDetailSearchableListWorkflowRunnerFactory_Factory(
      Provider<RealDetailSearchableListViewBuilder.Factory> factoryOfViewFactoryProvider,
      Provider<PosContainer> containerProvider,
      Provider<DetailSearchableListWorkflow> workflowProvider,
      Provider<Flow> flowProvider,
      Provider<LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<EditItemGateway> editItemGatewayProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<RealItemsAppletScopeRunner> itemsAppletScopeRunnerProvider,
      Provider<Cogs> cogsProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider) {
    this.factoryOfViewFactoryProvider = factoryOfViewFactoryProvider;
    this.containerProvider = containerProvider;
    this.workflowProvider = workflowProvider;
    this.flowProvider = flowProvider;
    this.orderEntryAppletGatewayProvider = orderEntryAppletGatewayProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.editItemGatewayProvider = editItemGatewayProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.itemsAppletScopeRunnerProvider = itemsAppletScopeRunnerProvider;
    this.cogsProvider = cogsProvider;
    this.rootContainerConfigurationProvider = rootContainerConfigurationProvider;
  }

  /**
   * Each call asks all twelve providers again, in field order, and returns a new runner factory.
   * Whether the dependencies themselves are shared between calls depends on how those providers
   * are scoped.
   */
  @Override
  public RealDetailSearchableListWorkflowRunner.RealDetailSearchableListWorkflowRunnerFactory get(
      ) {
    return newInstance(factoryOfViewFactoryProvider.get(), containerProvider.get(), workflowProvider.get(), flowProvider.get(), orderEntryAppletGatewayProvider.get(), employeePermissionEnforcerProvider.get(), editItemGatewayProvider.get(), analyticsProvider.get(), featuresProvider.get(), itemsAppletScopeRunnerProvider.get(), cogsProvider.get(), rootContainerConfigurationProvider.get());
  }

  /**
   * Static equivalent of the constructor that does no extra work. Wiring code can use it to obtain
   * the factory without naming the constructor.
   */
  public static RealDetailSearchableListWorkflowRunner_RealDetailSearchableListWorkflowRunnerFactory_Factory create(
      Provider<RealDetailSearchableListViewBuilder.Factory> factoryOfViewFactoryProvider,
      Provider<PosContainer> containerProvider,
      Provider<DetailSearchableListWorkflow> workflowProvider,
      Provider<Flow> flowProvider,
      Provider<LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<EditItemGateway> editItemGatewayProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<RealItemsAppletScopeRunner> itemsAppletScopeRunnerProvider,
      Provider<Cogs> cogsProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider) {
    return new RealDetailSearchableListWorkflowRunner_RealDetailSearchableListWorkflowRunnerFactory_Factory(factoryOfViewFactoryProvider, containerProvider, workflowProvider, flowProvider, orderEntryAppletGatewayProvider, employeePermissionEnforcerProvider, editItemGatewayProvider, analyticsProvider, featuresProvider, itemsAppletScopeRunnerProvider, cogsProvider, rootContainerConfigurationProvider);
  }

  /**
   * Arguments are passed on positionally, so their order here must stay the same as the nested
   * class's constructor parameters. An exception thrown by that constructor propagates to the
   * caller, including get.
   */
  public static RealDetailSearchableListWorkflowRunner.RealDetailSearchableListWorkflowRunnerFactory newInstance(
      RealDetailSearchableListViewBuilder.Factory factoryOfViewFactory, PosContainer container,
      DetailSearchableListWorkflow workflow, Flow flow,
      LegacyOrderEntryAppletGateway orderEntryAppletGateway,
      EmployeePermissionEnforcer employeePermissionEnforcer, EditItemGateway editItemGateway,
      Analytics analytics, Features features, RealItemsAppletScopeRunner itemsAppletScopeRunner,
      Cogs cogs, RootContainerConfiguration rootContainerConfiguration) {
    return new RealDetailSearchableListWorkflowRunner.RealDetailSearchableListWorkflowRunnerFactory(factoryOfViewFactory, container, workflow, flow, orderEntryAppletGateway, employeePermissionEnforcer, editItemGateway, analytics, features, itemsAppletScopeRunner, cogs, rootContainerConfiguration);
  }
}
