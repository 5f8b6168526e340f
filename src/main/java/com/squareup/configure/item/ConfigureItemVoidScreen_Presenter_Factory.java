/*
 * Builds ConfigureItemVoidScreen.Presenter objects for Dagger by holding one Provider for each of
 * the presenter's seven constructor dependencies. The create method wraps a set of providers in a
 * new factory. Each get call pulls one value from every provider and passes them to newInstance.
 * The newInstance method calls the presenter constructor directly, so code that already holds the
 * dependencies can build a presenter without providers. The argument order in the constructor,
 * create, get and newInstance must match the presenter constructor's parameter order.
 */
package com.squareup.configure.item;

import com.squareup.analytics.Analytics;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.tickets.voidcomp.VoidReasonsCache;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigureItemVoidScreen_Presenter_Factory implements Factory<ConfigureItemVoidScreen.Presenter> {
  /**
   * One provider per presenter dependency; each is read only inside get, never at construction, so
   * building the factory resolves nothing.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ConfigureItemNavigator> navigatorProvider;

  private final Provider<Res> resProvider;

  private final Provider<ConfigureItemScopeRunner> scopeRunnerProvider;

  private final Provider<VoidReasonsCache> voidReasonsCacheProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider;

  public ConfigureItemVoidScreen_Presenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<ConfigureItemNavigator> navigatorProvider, Provider<Res> resProvider,
      Provider<ConfigureItemScopeRunner> scopeRunnerProvider, Provider<VoidReasonsCache> voidReasonsCacheProvider, Provider<EmployeeManagement> employeeManagementProvider, Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider) {
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.resProvider = resProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.voidReasonsCacheProvider = voidReasonsCacheProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.configureItemScreenEventNotifierProvider = configureItemScreenEventNotifierProvider;
  }

  @Override
  public ConfigureItemVoidScreen.Presenter get() {
    // Every call asks each provider again, so whether two presenters share a dependency depends on
    // how that provider is scoped, not on this factory.
    return newInstance(analyticsProvider.get(), navigatorProvider.get(), resProvider.get(), scopeRunnerProvider.get(), voidReasonsCacheProvider.get(), employeeManagementProvider.get(), configureItemScreenEventNotifierProvider.get());
  }

  public static ConfigureItemVoidScreen_Presenter_Factory create(
      Provider<Analytics> analyticsProvider, Provider<ConfigureItemNavigator> navigatorProvider,
      Provider<Res> resProvider, Provider<ConfigureItemScopeRunner> scopeRunnerProvider,
      Provider<VoidReasonsCache> voidReasonsCacheProvider,
      Provider<EmployeeManagement> employeeManagementProvider, Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider
  ) {
    return new ConfigureItemVoidScreen_Presenter_Factory(
      analyticsProvider, 
      navigatorProvider, 
      resProvider, 
      scopeRunnerProvider, 
      voidReasonsCacheProvider, 
      employeeManagementProvider, 
      configureItemScreenEventNotifierProvider);
  }

  /**
   * Static path for callers holding concrete dependencies; it adds no checks and passes each
   * argument straight to the presenter constructor.
   */
  public static ConfigureItemVoidScreen.Presenter newInstance(Analytics analytics,
      ConfigureItemNavigator navigator, Res res, ConfigureItemScopeRunner scopeRunner,
      VoidReasonsCache voidReasonsCache, EmployeeManagement employeeManagement, ConfigureItemScreenEventNotifier configureItemScreenEventNotifier
  ) {
    return new ConfigureItemVoidScreen.Presenter(
        analytics, navigator, res, scopeRunner, voidReasonsCache, employeeManagement, configureItemScreenEventNotifier);
  }
}
