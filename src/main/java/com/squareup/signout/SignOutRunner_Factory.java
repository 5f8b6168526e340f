/*
 * Builds SignOutRunner instances for Dagger from fifteen injected providers. The constructor and
 * create only store the providers, and nothing is resolved until get() runs. Each get() asks every
 * provider for its value in parameter order and hands the results to newInstance, which calls the
 * SignOutRunner constructor. Flow is the one exception: its provider is wrapped with
 * DoubleCheck.lazy, so Flow is looked up only when the runner first asks for it, and the result is
 * then cached for that runner.
 */
package com.squareup.signout;

import com.squareup.account.LogoutHandler;
import com.squareup.analytics.Analytics;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.opentickets.UnsyncedOpenTicketsSpinner;
import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.settings.server.Features;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.Tickets;
import com.squareup.tickets.UnsyncedTicketConfirmations;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so dependencies are fetched at the moment get() is called.
 * The binding behind each provider, not this class, decides whether repeated calls share one
 * object.
 */
public final class SignOutRunner_Factory implements Factory<SignOutRunner> {
  /**
   * Like every field except flowProvider, this is resolved directly each time a runner is built.
   */
  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LogoutHandler> logOutHandlerProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<PendingTransactionsStore> pendingTransactionsStoreProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  private final Provider<UnsyncedOpenTicketsSpinner> unsyncedOpenTicketsSpinnerProvider;

  private final Provider<UnsyncedTicketConfirmations> unsyncedTicketConfirmationsProvider;

  private final Provider<CashManagementSettings> cashManagementSettingsProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  private final Provider<SignOutRunner.SignOutTaskStackUpdater> signOutTaskStackUpdaterProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Stays a plain provider here. get() turns it into a Lazy<Flow>, so the runner receives a
   * deferred handle instead of a Flow.
   */
  private final Provider<Flow> flowProvider;

  /**
   * Only assigns fields, so building the factory creates no dependency. No argument is checked for
   * null, so a null provider fails only later, inside get().
   */
  public SignOutRunner_Factory(
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LogoutHandler> logOutHandlerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<Tickets> ticketsProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<UnsyncedOpenTicketsSpinner> unsyncedOpenTicketsSpinnerProvider,
      Provider<UnsyncedTicketConfirmations> unsyncedTicketConfirmationsProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<SignOutRunner.SignOutTaskStackUpdater> signOutTaskStackUpdaterProvider,
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider) {
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.logOutHandlerProvider = logOutHandlerProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.pendingTransactionsStoreProvider = pendingTransactionsStoreProvider;
    this.ticketsProvider = ticketsProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.unsyncedOpenTicketsSpinnerProvider = unsyncedOpenTicketsSpinnerProvider;
    this.unsyncedTicketConfirmationsProvider = unsyncedTicketConfirmationsProvider;
    this.cashManagementSettingsProvider = cashManagementSettingsProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.signOutTaskStackUpdaterProvider = signOutTaskStackUpdaterProvider;
    this.featuresProvider = featuresProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public SignOutRunner get() {
    // Java evaluates these arguments left to right, so providers are queried in this order, and a
    // throw from one stops those after it. DoubleCheck.lazy makes a new memoizing wrapper on every
    // call, so each runner resolves Flow at most once, independently of other runners.
    return newInstance(
        resProvider.get(),
        analyticsProvider.get(),
        logOutHandlerProvider.get(),
        openTicketsSettingsProvider.get(),
        pendingTransactionsStoreProvider.get(),
        ticketsProvider.get(),
        employeePermissionEnforcerProvider.get(),
        employeeManagementModeDeciderProvider.get(),
        unsyncedOpenTicketsSpinnerProvider.get(),
        unsyncedTicketConfirmationsProvider.get(),
        cashManagementSettingsProvider.get(),
        cashDrawerShiftManagerFactoryProvider.get(),
        signOutTaskStackUpdaterProvider.get(),
        featuresProvider.get(),
        DoubleCheck.lazy(flowProvider));
  }

  /**
   * Returns a new factory on every call, unlike the no-argument factories, which hand out one
   * shared instance. A caller that needs a single factory must keep the result.
   */
  public static SignOutRunner_Factory create(
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LogoutHandler> logOutHandlerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<Tickets> ticketsProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<UnsyncedOpenTicketsSpinner> unsyncedOpenTicketsSpinnerProvider,
      Provider<UnsyncedTicketConfirmations> unsyncedTicketConfirmationsProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<SignOutRunner.SignOutTaskStackUpdater> signOutTaskStackUpdaterProvider,
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider) {
    return new SignOutRunner_Factory(
        resProvider,
        analyticsProvider,
        logOutHandlerProvider,
        openTicketsSettingsProvider,
        pendingTransactionsStoreProvider,
        ticketsProvider,
        employeePermissionEnforcerProvider,
        employeeManagementModeDeciderProvider,
        unsyncedOpenTicketsSpinnerProvider,
        unsyncedTicketConfirmationsProvider,
        cashManagementSettingsProvider,
        cashDrawerShiftManagerFactoryProvider,
        signOutTaskStackUpdaterProvider,
        featuresProvider,
        flowProvider);
  }

  /**
   * Builds a runner from values a caller already holds, bypassing the providers, and the caller
   * must supply Flow already wrapped as a Lazy. Every parameter type differs, so arguments passed
   * in the wrong order fail to compile instead of being wired to the wrong slot.
   */
  public static SignOutRunner newInstance(
      Res res,
      Analytics analytics,
      LogoutHandler logOutHandler,
      OpenTicketsSettings openTicketsSettings,
      PendingTransactionsStore pendingTransactionsStore,
      Tickets tickets,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      UnsyncedOpenTicketsSpinner unsyncedOpenTicketsSpinner,
      UnsyncedTicketConfirmations unsyncedTicketConfirmations,
      CashManagementSettings cashManagementSettings,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      SignOutRunner.SignOutTaskStackUpdater signOutTaskStackUpdater,
      Features features,
      Lazy<Flow> lazyFlow) {
    // Passes every argument unchanged and in the same order. Adding or reordering a SignOutRunner
    // dependency means updating this call, newInstance, get, create, the constructor and the
    // matching field together.
    return new SignOutRunner(
        res,
        analytics,
        logOutHandler,
        openTicketsSettings,
        pendingTransactionsStore,
        tickets,
        employeePermissionEnforcer,
        employeeManagementModeDecider,
        unsyncedOpenTicketsSpinner,
        unsyncedTicketConfirmations,
        cashManagementSettings,
        cashDrawerShiftManagerFactory,
        signOutTaskStackUpdater,
        features,
        lazyFlow);
  }
}
