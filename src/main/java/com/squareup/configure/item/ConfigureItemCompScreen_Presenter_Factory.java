/*
 * Builds ConfigureItemCompScreen.Presenter instances for Dagger from seven providers, one per
 * presenter constructor argument. The constructor and create only store the providers. get()
 * resolves each of them when a presenter is requested and forwards the values to newInstance,
 * which calls the presenter constructor in the same order. Nothing is cached here, so each get()
 * call yields a new presenter built from whatever the providers return at that moment.
 */
package com.squareup.configure.item;

import com.squareup.analytics.Analytics;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.tickets.voidcomp.CompDiscountsCache;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only provider references and no other state; any scoping or reuse of presenters is decided
 * outside this class.
 */
public final class ConfigureItemCompScreen_Presenter_Factory implements Factory<ConfigureItemCompScreen.Presenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ConfigureItemNavigator> navigatorProvider;

  private final Provider<Res> resProvider;

  private final Provider<ConfigureItemScopeRunner> scopeRunnerProvider;

  private final Provider<CompDiscountsCache> compDiscountsCacheProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider;

  /**
   * Stores the providers without calling them, so building this factory never touches the
   * dependencies themselves.
   */
  public ConfigureItemCompScreen_Presenter_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<ConfigureItemNavigator> navigatorProvider,
      Provider<Res> resProvider,
      Provider<ConfigureItemScopeRunner> scopeRunnerProvider,
      Provider<CompDiscountsCache> compDiscountsCacheProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider) {
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.resProvider = resProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.compDiscountsCacheProvider = compDiscountsCacheProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.configureItemScreenEventNotifierProvider = configureItemScreenEventNotifierProvider;
  }

  @Override
  public ConfigureItemCompScreen.Presenter get() {
    // Each provider is called once per presenter, left to right in this order. A new presenter
    // dependency needs a field, a constructor and create parameter, and an argument here and in
    // newInstance, all in the same position.
    return newInstance(
        analyticsProvider.get(),
        navigatorProvider.get(),
        resProvider.get(),
        scopeRunnerProvider.get(),
        compDiscountsCacheProvider.get(),
        employeeManagementProvider.get(),
        configureItemScreenEventNotifierProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter list; it adds no checks or
   * defaults.
   */
  public static ConfigureItemCompScreen_Presenter_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<ConfigureItemNavigator> navigatorProvider,
      Provider<Res> resProvider,
      Provider<ConfigureItemScopeRunner> scopeRunnerProvider,
      Provider<CompDiscountsCache> compDiscountsCacheProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider) {
    return new ConfigureItemCompScreen_Presenter_Factory(
        analyticsProvider,
        navigatorProvider,
        resProvider,
        scopeRunnerProvider,
        compDiscountsCacheProvider,
        employeeManagementProvider,
        configureItemScreenEventNotifierProvider);
  }

  /**
   * Builds a presenter directly from ready values without providers; get() delegates here after
   * resolving them.
   */
  public static ConfigureItemCompScreen.Presenter newInstance(
      Analytics analytics,
      ConfigureItemNavigator navigator,
      Res res,
      ConfigureItemScopeRunner scopeRunner,
      CompDiscountsCache compDiscountsCache,
      EmployeeManagement employeeManagement,
      ConfigureItemScreenEventNotifier configureItemScreenEventNotifier) {
    return new ConfigureItemCompScreen.Presenter(
        analytics,
        navigator,
        res,
        scopeRunner,
        compDiscountsCache,
        employeeManagement,
        configureItemScreenEventNotifier);
  }
}
