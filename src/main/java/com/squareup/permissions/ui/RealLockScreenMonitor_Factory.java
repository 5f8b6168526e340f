/*
 * Builds RealLockScreenMonitor objects for Dagger. It holds one Provider for each of the monitor's
 * ten constructor dependencies. Each get() call asks every provider for a value and passes the
 * results to the constructor. create() bundles the providers into a factory, and newInstance()
 * builds directly from values that are already resolved. get() routes through newInstance() so
 * both paths share a single argument order. Apart from the final provider references, the factory
 * keeps no state.
 */
package com.squareup.permissions.ui;

import com.squareup.analytics.Analytics;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.jailkeeper.JailKeeper;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.permissions.analytics.TeamManagementLogger;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.timecards.api.TimecardsLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Whether get() returns a shared monitor or a new one each time depends on how Dagger scopes this
 * factory. The class itself caches nothing and builds a new RealLockScreenMonitor on every call.
 */
public final class RealLockScreenMonitor_Factory implements Factory<RealLockScreenMonitor> {
  /**
   * One provider per constructor parameter of RealLockScreenMonitor, declared in the same order
   * the constructor takes them.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<TeamManagementLogger> loggerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<PosContainer> posContainerProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<TimecardsLauncher> timecardsStarterProvider;

  private final Provider<JailKeeper> jailKeeperProvider;

  public RealLockScreenMonitor_Factory(Provider<Analytics> analyticsProvider,
      Provider<TeamManagementLogger> loggerProvider, Provider<Features> featuresProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<PosContainer> posContainerProvider, Provider<HudToaster> hudToasterProvider,
      Provider<TimecardsLauncher> timecardsStarterProvider,
      Provider<JailKeeper> jailKeeperProvider) {
    // The providers are stored as given, with no null checks. A null provider only fails later,
    // when get() dereferences it.
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.featuresProvider = featuresProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.posContainerProvider = posContainerProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.timecardsStarterProvider = timecardsStarterProvider;
    this.jailKeeperProvider = jailKeeperProvider;
  }

  @Override
  public RealLockScreenMonitor get() {
    // Every provider is asked again on each call, so the monitor receives whatever instance each
    // provider hands out at that moment. The argument order must match newInstance exactly,
    // because several parameters could be swapped by mistake without any compile error if their
    // types ever lined up.
    return newInstance(analyticsProvider.get(), loggerProvider.get(), featuresProvider.get(),
        passcodeEmployeeManagementProvider.get(), employeePermissionEnforcerProvider.get(),
        accountStatusSettingsProvider.get(), posContainerProvider.get(), hudToasterProvider.get(),
        timecardsStarterProvider.get(), jailKeeperProvider.get());
  }

  /**
   * Static entry point that wraps the ten providers in a factory. It resolves nothing until get()
   * is called.
   */
  public static RealLockScreenMonitor_Factory create(Provider<Analytics> analyticsProvider,
      Provider<TeamManagementLogger> loggerProvider, Provider<Features> featuresProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<PosContainer> posContainerProvider, Provider<HudToaster> hudToasterProvider,
      Provider<TimecardsLauncher> timecardsStarterProvider,
      Provider<JailKeeper> jailKeeperProvider) {
    return new RealLockScreenMonitor_Factory(analyticsProvider, loggerProvider, featuresProvider,
        passcodeEmployeeManagementProvider, employeePermissionEnforcerProvider,
        accountStatusSettingsProvider, posContainerProvider, hudToasterProvider,
        timecardsStarterProvider, jailKeeperProvider);
  }

  /**
   * Builds the monitor directly from resolved dependencies, without providers. The parameter named
   * timecardsStarter carries the TimecardsLauncher.
   */
  public static RealLockScreenMonitor newInstance(Analytics analytics, TeamManagementLogger logger,
      Features features,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      AccountStatusSettings accountStatusSettings, PosContainer posContainer,
      HudToaster hudToaster, TimecardsLauncher timecardsStarter, JailKeeper jailKeeper) {
    // The arguments are forwarded positionally to the RealLockScreenMonitor constructor, so any
    // change to that constructor's parameter list must be mirrored here and in get().
    return new RealLockScreenMonitor(analytics, logger, features, passcodeEmployeeManagement,
        employeePermissionEnforcer, accountStatusSettings, posContainer, hudToaster,
        timecardsStarter, jailKeeper);
  }
}
