/*
 * A Dagger Factory for RealPasscodeEmployeeManagement that keeps fourteen providers, one per
 * constructor argument, and resolves them only inside get. Two of them have the same type,
 * Scheduler, so only their position tells the main scheduler from the computation scheduler; the
 * constructor, create, get and newInstance all keep main before computation. The mode decider is
 * requested through its interface, while the passcode settings are requested as the concrete
 * RealPasscodesSettings class. Arguments always follow the constructor's declared order.
 */
package com.squareup.permissions;

import com.squareup.analytics.Analytics;
import com.squareup.permissions.analytics.TeamManagementLogger;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.UserInteraction;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealPasscodeEmployeeManagement_Factory implements Factory<RealPasscodeEmployeeManagement> {
  /**
   * Each field holds a Provider, so no dependency is fetched when the factory is built.
   */
  private final Provider<Employees> employeesProvider;

  private final Provider<EmployeeManagementSettings> settingsProvider;

  /**
   * MainThread is a separate dependency from the main Scheduler further down; both are passed on.
   */
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * Uses the concrete class, so the binding must supply RealPasscodesSettings itself, not only an
   * interface it implements.
   */
  private final Provider<RealPasscodesSettings> passcodesSettingsProvider;

  /**
   * Typed to the EmployeeManagementModeDecider interface.
   */
  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  private final Provider<EmployeeCacheUpdater> employeeCacheUpdaterProvider;

  /**
   * Same type as the next field; swapping them would type-check but hand the main and computation
   * schedulers to the wrong parameters.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Second Scheduler, kept after the main one in every signature here.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TeamManagementLogger> loggerProvider;

  private final Provider<UserInteraction> userInteractionProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * Stores all fourteen providers as given; nothing is resolved or checked here.
   */
  public RealPasscodeEmployeeManagement_Factory(Provider<Employees> employeesProvider, Provider<EmployeeManagementSettings> settingsProvider, Provider<MainThread> mainThreadProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<RealPasscodesSettings> passcodesSettingsProvider, Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider, Provider<EmployeeCacheUpdater> employeeCacheUpdaterProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Features> featuresProvider, Provider<Analytics> analyticsProvider, Provider<TeamManagementLogger> loggerProvider, Provider<UserInteraction> userInteractionProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.employeesProvider = employeesProvider;
    this.settingsProvider = settingsProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.passcodesSettingsProvider = passcodesSettingsProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.employeeCacheUpdaterProvider = employeeCacheUpdaterProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.userInteractionProvider = userInteractionProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  /**
   * Each call resolves every provider in order, the main scheduler before the computation one, and
   * returns a new instance.
   */
  @Override
  public RealPasscodeEmployeeManagement get() {
    return newInstance(employeesProvider.get(), settingsProvider.get(), mainThreadProvider.get(), accountStatusSettingsProvider.get(), passcodesSettingsProvider.get(), employeeManagementModeDeciderProvider.get(), employeeCacheUpdaterProvider.get(), mainSchedulerProvider.get(), computationSchedulerProvider.get(), featuresProvider.get(), analyticsProvider.get(), loggerProvider.get(), userInteractionProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Static entry point that wraps the fourteen providers in a factory without resolving them.
   */
  public static RealPasscodeEmployeeManagement_Factory create(
      Provider<Employees> employeesProvider,
      Provider<EmployeeManagementSettings> settingsProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<RealPasscodesSettings> passcodesSettingsProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<EmployeeCacheUpdater> employeeCacheUpdaterProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Features> featuresProvider, Provider<Analytics> analyticsProvider,
      Provider<TeamManagementLogger> loggerProvider,
      Provider<UserInteraction> userInteractionProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new RealPasscodeEmployeeManagement_Factory(employeesProvider, settingsProvider, mainThreadProvider, accountStatusSettingsProvider, passcodesSettingsProvider, employeeManagementModeDeciderProvider, employeeCacheUpdaterProvider, mainSchedulerProvider, computationSchedulerProvider, featuresProvider, analyticsProvider, loggerProvider, userInteractionProvider, threadEnforcerProvider);
  }

  /**
   * Builds the instance from resolved values; the two Scheduler parameters are told apart only by
   * position, main first, then computation.
   */
  public static RealPasscodeEmployeeManagement newInstance(Employees employees,
      EmployeeManagementSettings settings, MainThread mainThread,
      AccountStatusSettings accountStatusSettings, RealPasscodesSettings passcodesSettings,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      EmployeeCacheUpdater employeeCacheUpdater, Scheduler mainScheduler,
      Scheduler computationScheduler, Features features, Analytics analytics,
      TeamManagementLogger logger, UserInteraction userInteraction,
      ThreadEnforcer threadEnforcer) {
    return new RealPasscodeEmployeeManagement(employees, settings, mainThread, accountStatusSettings, passcodesSettings, employeeManagementModeDecider, employeeCacheUpdater, mainScheduler, computationScheduler, features, analytics, logger, userInteraction, threadEnforcer);
  }
}
