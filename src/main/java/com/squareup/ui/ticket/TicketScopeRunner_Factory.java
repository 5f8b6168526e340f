/*
 * Builds TicketScopeRunner from five providers. get() resolves each provider and passes the
 * results to newInstance, which calls the package-private constructor. As a result, every get()
 * yields a new runner whose constructor runs the permission and token lookups at that moment.
 * create wraps the providers in a new factory.
 */
package com.squareup.ui.ticket;

import com.squareup.BundleKey;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.tickets.OpenTicketsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketScopeRunner_Factory implements Factory<TicketScopeRunner> {
  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;
  private final Provider<EmployeeManagement> employeeManagementProvider;
  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;
  private final Provider<BundleKey<Boolean>> permittedToViewAllTicketsKeyProvider;
  private final Provider<X2TicketRunner> x2TicketRunnerProvider;

  public TicketScopeRunner_Factory(Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<BundleKey<Boolean>> permittedToViewAllTicketsKeyProvider,
      Provider<X2TicketRunner> x2TicketRunnerProvider) {
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.permittedToViewAllTicketsKeyProvider = permittedToViewAllTicketsKeyProvider;
    this.x2TicketRunnerProvider = x2TicketRunnerProvider;
  }

  @Override
  public TicketScopeRunner get() {
    // Each provider is queried once per call, in the same order as the runner constructor's
    // parameters.
    return newInstance(openTicketsSettingsProvider.get(), employeeManagementProvider.get(),
        passcodeEmployeeManagementProvider.get(), permittedToViewAllTicketsKeyProvider.get(),
        x2TicketRunnerProvider.get());
  }

  public static TicketScopeRunner_Factory create(
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<BundleKey<Boolean>> permittedToViewAllTicketsKeyProvider,
      Provider<X2TicketRunner> x2TicketRunnerProvider) {
    return new TicketScopeRunner_Factory(openTicketsSettingsProvider, employeeManagementProvider,
        passcodeEmployeeManagementProvider, permittedToViewAllTicketsKeyProvider,
        x2TicketRunnerProvider);
  }

  public static TicketScopeRunner newInstance(OpenTicketsSettings openTicketsSettings,
      EmployeeManagement employeeManagement,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      BundleKey<Boolean> permittedToViewAllTicketsKey,
      X2TicketRunner x2TicketRunner) {
    // The constructor is package-private, so it is reachable here only because this factory shares
    // its package.
    return new TicketScopeRunner(openTicketsSettings, employeeManagement,
        passcodeEmployeeManagement, permittedToViewAllTicketsKey, x2TicketRunner);
  }
}
