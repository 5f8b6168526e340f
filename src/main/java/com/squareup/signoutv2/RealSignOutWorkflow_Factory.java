/*
 * Builds RealSignOutWorkflow instances for Dagger from sixteen injected providers. The constructor
 * and create only store them. Each get() resolves fifteen providers at once, in parameter order,
 * and passes the values to newInstance, which invokes the RealSignOutWorkflow constructor. The
 * ActivityProvider dependency is the exception: its provider is wrapped with DoubleCheck.lazy, so
 * it is looked up only when the workflow first reads it, and the result is then cached for that
 * workflow.
 */
package com.squareup.signoutv2;

import com.squareup.account.LogoutHandler;
import com.squareup.analytics.Analytics;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.common.buyerterminalsettings.DeviceCodeDeleter;
import com.squareup.loggedout.LoggedOutStarter;
import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.permissionworkflow.PermissionWorkflow;
import com.squareup.reportsapplet.ReportsAppletGateway;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.Tickets;
import com.squareup.ui.ActivityProvider;
import com.squareup.ui.activity.ActivityAppletStarter;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds a provider, not a value, so dependencies are fetched when get() runs. The
 * binding behind each provider, not this class, decides whether repeated calls share one object.
 */
public final class RealSignOutWorkflow_Factory implements Factory<RealSignOutWorkflow> {
  /**
   * Like every field except activityProvider, this is called directly each time a workflow is
   * built.
   */
  private final Provider<LogoutHandler> logOutHandlerProvider;

  private final Provider<LoggedOutStarter> loggedOutStarterProvider;

  private final Provider<ActivityAppletStarter> activityAppletStarterProvider;

  private final Provider<PendingTransactionsStore> pendingTransactionsStoreProvider;

  private final Provider<CashManagementSettings> cashManagementSettingsProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  private final Provider<ReportsAppletGateway> reportsAppletGatewayProvider;

  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  private final Provider<PermissionWorkflow> permissionWorkflowProvider;

  /**
   * Supplies the ActivityProvider dependency. Unlike the other fields, get() never calls it
   * directly and only wraps it in a Lazy.
   */
  private final Provider<ActivityProvider> activityProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<Res> resProvider;

  /**
   * Injected through its own provider, so which SignOutHandler implementation the workflow
   * receives depends on the binding, not on this factory.
   */
  private final Provider<SignOutHandler> signOutHandlerProvider;

  private final Provider<DeviceCodeDeleter> deviceCodeDeleterProvider;

  /**
   * Only assigns fields, so no provider is called here. No argument is null-checked, so a null
   * provider surfaces on the first get(), not at construction.
   */
  public RealSignOutWorkflow_Factory(
      Provider<LogoutHandler> logOutHandlerProvider,
      Provider<LoggedOutStarter> loggedOutStarterProvider,
      Provider<ActivityAppletStarter> activityAppletStarterProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<ReportsAppletGateway> reportsAppletGatewayProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<Analytics> analyticsProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Tickets> ticketsProvider,
      Provider<Res> resProvider,
      Provider<SignOutHandler> signOutHandlerProvider,
      Provider<DeviceCodeDeleter> deviceCodeDeleterProvider) {
    this.logOutHandlerProvider = logOutHandlerProvider;
    this.loggedOutStarterProvider = loggedOutStarterProvider;
    this.activityAppletStarterProvider = activityAppletStarterProvider;
    this.pendingTransactionsStoreProvider = pendingTransactionsStoreProvider;
    this.cashManagementSettingsProvider = cashManagementSettingsProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.reportsAppletGatewayProvider = reportsAppletGatewayProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.activityProvider = activityProvider;
    this.analyticsProvider = analyticsProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.ticketsProvider = ticketsProvider;
    this.resProvider = resProvider;
    this.signOutHandlerProvider = signOutHandlerProvider;
    this.deviceCodeDeleterProvider = deviceCodeDeleterProvider;
  }

  @Override
  public RealSignOutWorkflow get() {
    // Arguments are evaluated left to right, so providers are queried in this order, and a throw
    // from one stops those after it from being called. DoubleCheck.lazy creates a fresh memoizing
    // wrapper per call, so each workflow resolves ActivityProvider at most once, separately from
    // any other workflow.
    return newInstance(
        logOutHandlerProvider.get(),
        loggedOutStarterProvider.get(),
        activityAppletStarterProvider.get(),
        pendingTransactionsStoreProvider.get(),
        cashManagementSettingsProvider.get(),
        cashDrawerShiftManagerFactoryProvider.get(),
        reportsAppletGatewayProvider.get(),
        employeeManagementModeDeciderProvider.get(),
        permissionWorkflowProvider.get(),
        DoubleCheck.lazy(activityProvider),
        analyticsProvider.get(),
        openTicketsSettingsProvider.get(),
        ticketsProvider.get(),
        resProvider.get(),
        signOutHandlerProvider.get(),
        deviceCodeDeleterProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared instance, so the caller is responsible
   * for keeping and reusing the result.
   */
  public static RealSignOutWorkflow_Factory create(
      Provider<LogoutHandler> logOutHandlerProvider,
      Provider<LoggedOutStarter> loggedOutStarterProvider,
      Provider<ActivityAppletStarter> activityAppletStarterProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<ReportsAppletGateway> reportsAppletGatewayProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<Analytics> analyticsProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Tickets> ticketsProvider,
      Provider<Res> resProvider,
      Provider<SignOutHandler> signOutHandlerProvider,
      Provider<DeviceCodeDeleter> deviceCodeDeleterProvider) {
    return new RealSignOutWorkflow_Factory(
        logOutHandlerProvider,
        loggedOutStarterProvider,
        activityAppletStarterProvider,
        pendingTransactionsStoreProvider,
        cashManagementSettingsProvider,
        cashDrawerShiftManagerFactoryProvider,
        reportsAppletGatewayProvider,
        employeeManagementModeDeciderProvider,
        permissionWorkflowProvider,
        activityProvider,
        analyticsProvider,
        openTicketsSettingsProvider,
        ticketsProvider,
        resProvider,
        signOutHandlerProvider,
        deviceCodeDeleterProvider);
  }

  /**
   * Builds a workflow from values a caller already holds, skipping the providers, and the
   * ActivityProvider argument must already be a Lazy. All sixteen parameter types differ, so
   * arguments given out of order fail to compile instead of reaching the wrong constructor slot.
   */
  public static RealSignOutWorkflow newInstance(
      LogoutHandler logOutHandler,
      LoggedOutStarter loggedOutStarter,
      ActivityAppletStarter activityAppletStarter,
      PendingTransactionsStore pendingTransactionsStore,
      CashManagementSettings cashManagementSettings,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      ReportsAppletGateway reportsAppletGateway,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      PermissionWorkflow permissionWorkflow,
      Lazy<ActivityProvider> activityProvider,
      Analytics analytics,
      OpenTicketsSettings openTicketsSettings,
      Tickets tickets,
      Res res,
      SignOutHandler signOutHandler,
      DeviceCodeDeleter deviceCodeDeleter) {
    // Passes every argument through unchanged and in order. Any change to RealSignOutWorkflow's
    // dependencies must be mirrored in this call, newInstance, get, create, the constructor and
    // the field list.
    return new RealSignOutWorkflow(
        logOutHandler,
        loggedOutStarter,
        activityAppletStarter,
        pendingTransactionsStore,
        cashManagementSettings,
        cashDrawerShiftManagerFactory,
        reportsAppletGateway,
        employeeManagementModeDecider,
        permissionWorkflow,
        activityProvider,
        analytics,
        openTicketsSettings,
        tickets,
        res,
        signOutHandler,
        deviceCodeDeleter);
  }
}
