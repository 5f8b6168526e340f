/*
 * Creates AdjustInventoryController instances for Dagger from thirteen injected providers. The
 * constructor and the static create method only store the providers. Nothing is resolved until
 * get() runs, which then calls each provider once per call and passes the results to newInstance.
 * The Locale provider is the one dependency handed on unresolved, so the controller looks up the
 * locale itself whenever it needs it.
 */
package com.squareup.ui.inventory;

import com.squareup.analytics.Analytics;
import com.squareup.cogs.Cogs;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.server.inventory.InventoryService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.time.Current24HourClockMode;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Scheduler;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Holds one provider per controller constructor argument, and keeps them in the same order as that
 * constructor.
 */
public final class AdjustInventoryController_Factory implements Factory<AdjustInventoryController> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<InventoryService> inventoryServiceProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<AdjustInventoryHost> adjustInventoryHostProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Current24HourClockMode> current24HourClockModeProvider;

  /**
   * Kept as a Provider all the way to the controller, because the controller's constructor takes
   * Provider<Locale> rather than a Locale.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  /**
   * Only stores the providers and does no lookups, so it is cheap to build even before the
   * bindings behind the providers are ready to produce values.
   */
  public AdjustInventoryController_Factory(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<InventoryService> inventoryServiceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Flow> flowProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<AdjustInventoryHost> adjustInventoryHostProvider,
      Provider<Cogs> cogsProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<Current24HourClockMode> current24HourClockModeProvider,
      Provider<Locale> localeProvider,
      Provider<EmployeeManagement> employeeManagementProvider) {
    this.settingsProvider = settingsProvider;
    this.inventoryServiceProvider = inventoryServiceProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.flowProvider = flowProvider;
    this.analyticsProvider = analyticsProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.adjustInventoryHostProvider = adjustInventoryHostProvider;
    this.cogsProvider = cogsProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.current24HourClockModeProvider = current24HourClockModeProvider;
    this.localeProvider = localeProvider;
    this.employeeManagementProvider = employeeManagementProvider;
  }

  @Override
  public AdjustInventoryController get() {
    // Each call resolves every provider except localeProvider again. Whether two calls share
    // dependencies therefore depends on each binding's scope, not on this factory. The argument
    // order must match newInstance exactly, since several neighbouring parameters could be swapped
    // without the compiler noticing unless their types differ.
    return newInstance(
        settingsProvider.get(),
        inventoryServiceProvider.get(),
        mainSchedulerProvider.get(),
        flowProvider.get(),
        analyticsProvider.get(),
        priceLocaleHelperProvider.get(),
        adjustInventoryHostProvider.get(),
        cogsProvider.get(),
        resProvider.get(),
        featuresProvider.get(),
        current24HourClockModeProvider.get(),
        localeProvider,
        employeeManagementProvider.get());
  }

  /**
   * A static entry point that is equivalent to the constructor. It lets callers build the factory
   * without naming the constructor directly.
   */
  public static AdjustInventoryController_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<InventoryService> inventoryServiceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Flow> flowProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<AdjustInventoryHost> adjustInventoryHostProvider,
      Provider<Cogs> cogsProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<Current24HourClockMode> current24HourClockModeProvider,
      Provider<Locale> localeProvider,
      Provider<EmployeeManagement> employeeManagementProvider) {
    return new AdjustInventoryController_Factory(
        settingsProvider,
        inventoryServiceProvider,
        mainSchedulerProvider,
        flowProvider,
        analyticsProvider,
        priceLocaleHelperProvider,
        adjustInventoryHostProvider,
        cogsProvider,
        resProvider,
        featuresProvider,
        current24HourClockModeProvider,
        localeProvider,
        employeeManagementProvider);
  }

  /**
   * Calls the controller constructor directly with already-resolved values, plus the Locale
   * provider. It checks no argument for null, so any check is left to the controller.
   */
  public static AdjustInventoryController newInstance(
      AccountStatusSettings settings,
      InventoryService inventoryService,
      Scheduler mainScheduler,
      Flow flow,
      Analytics analytics,
      PriceLocaleHelper priceLocaleHelper,
      AdjustInventoryHost adjustInventoryHost,
      Cogs cogs,
      Res res,
      Features features,
      Current24HourClockMode current24HourClockMode,
      Provider<Locale> localeProvider,
      EmployeeManagement employeeManagement) {
    // The argument order here is the contract with the AdjustInventoryController constructor. If a
    // parameter is added or reordered there, it must be mirrored here, in get() and in create().
    return new AdjustInventoryController(
        settings,
        inventoryService,
        mainScheduler,
        flow,
        analytics,
        priceLocaleHelper,
        adjustInventoryHost,
        cogs,
        res,
        features,
        current24HourClockMode,
        localeProvider,
        employeeManagement);
  }
}
