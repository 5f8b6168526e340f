/*
 * Dagger factory that builds an EmployeeCacheUpdater from seven dependency providers. create wraps
 * the providers in a factory, and get resolves every provider on each call, so each call yields a
 * new updater. newInstance takes already-resolved dependencies in the same order as the
 * constructor and can be used without providers.
 */
package com.squareup.permissions;

import com.squareup.server.employees.EmployeesService;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Providers are stored rather than values, so dependencies are looked up only when get is called,
 * not when the factory is built.
 */
public final class EmployeeCacheUpdater_Factory implements Factory<EmployeeCacheUpdater> {
  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  private final Provider<Employees> employeesProvider;

  private final Provider<EmployeesService> serviceProvider;

  private final Provider<EmployeesStore> employeesStoreProvider;

  /**
   * The two schedulers share the Scheduler type and are told apart only by position, so swapping
   * the main and computation arguments would still compile but would wire them the wrong way
   * round.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MainThread> mainThreadProvider;

  public EmployeeCacheUpdater_Factory(
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<Employees> employeesProvider,
      Provider<EmployeesService> serviceProvider,
      Provider<EmployeesStore> employeesStoreProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MainThread> mainThreadProvider) {
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.employeesProvider = employeesProvider;
    this.serviceProvider = serviceProvider;
    this.employeesStoreProvider = employeesStoreProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public EmployeeCacheUpdater get() {
    // The argument order must match newInstance and the EmployeeCacheUpdater constructor. Nothing
    // is cached here, so each call builds a fresh updater from freshly fetched dependencies.
    return newInstance(employeeManagementModeDeciderProvider.get(), employeesProvider.get(), serviceProvider.get(), employeesStoreProvider.get(), mainSchedulerProvider.get(), computationSchedulerProvider.get(), mainThreadProvider.get());
  }

  public static EmployeeCacheUpdater_Factory create(
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<Employees> employeesProvider,
      Provider<EmployeesService> serviceProvider,
      Provider<EmployeesStore> employeesStoreProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MainThread> mainThreadProvider) {
    return new EmployeeCacheUpdater_Factory(employeeManagementModeDeciderProvider, employeesProvider, serviceProvider, employeesStoreProvider, mainSchedulerProvider, computationSchedulerProvider, mainThreadProvider);
  }

  /**
   * Lets callers build the updater directly from resolved values, in the same parameter order that
   * get uses.
   */
  public static EmployeeCacheUpdater newInstance(
      EmployeeManagementModeDecider employeeManagementModeDecider, Employees employees,
      EmployeesService service, EmployeesStore employeesStore, Scheduler mainScheduler,
      Scheduler computationScheduler, MainThread mainThread) {
    return new EmployeeCacheUpdater(employeeManagementModeDecider, employees, service, employeesStore, mainScheduler, computationScheduler, mainThread);
  }
}
