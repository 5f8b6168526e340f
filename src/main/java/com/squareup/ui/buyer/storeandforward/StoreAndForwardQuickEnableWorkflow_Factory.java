/*
 * Builds StoreAndForwardQuickEnableWorkflow instances for dependency injection. The factory stores
 * six providers: analytics, merchant country code, account status settings, offline mode monitor,
 * offline mode text resolver and employee permission enforcer. The static create method wraps
 * these providers. get resolves each of them and hands the values to newInstance, which calls the
 * workflow constructor directly. Callers that already hold resolved dependencies can call
 * newInstance themselves and skip the providers.
 */
package com.squareup.ui.buyer.storeandforward;

import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.locale.OfflineModeTextResolver;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreAndForwardQuickEnableWorkflow_Factory implements Factory<StoreAndForwardQuickEnableWorkflow> {
  private final Provider<StoreAndForwardAnalytics> analyticsProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<OfflineModeTextResolver> offlineModeTextResolverProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  /**
   * Only stores the providers and resolves none of them, so nothing is built until get is called.
   */
  public StoreAndForwardQuickEnableWorkflow_Factory(
      Provider<StoreAndForwardAnalytics> analyticsProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<OfflineModeTextResolver> offlineModeTextResolverProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.settingsProvider = settingsProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.offlineModeTextResolverProvider = offlineModeTextResolverProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  @Override
  public StoreAndForwardQuickEnableWorkflow get() {
    // Each call resolves all six providers in constructor order and builds a new workflow. A
    // provider that fails to supply its value makes the whole call fail before any workflow
    // exists.
    return newInstance(analyticsProvider.get(), merchantCountryCodeProvider.get(), settingsProvider.get(), offlineModeMonitorProvider.get(), offlineModeTextResolverProvider.get(), employeePermissionEnforcerProvider.get());
  }

  /**
   * Takes the same six providers in the same order as the constructor; swapping two providers of
   * different types would not compile, so the order is enforced by type.
   */
  public static StoreAndForwardQuickEnableWorkflow_Factory create(
      Provider<StoreAndForwardAnalytics> analyticsProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<OfflineModeTextResolver> offlineModeTextResolverProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    return new StoreAndForwardQuickEnableWorkflow_Factory(analyticsProvider, merchantCountryCodeProvider, settingsProvider, offlineModeMonitorProvider, offlineModeTextResolverProvider, employeePermissionEnforcerProvider);
  }

  /**
   * The parameter order must match the StoreAndForwardQuickEnableWorkflow constructor exactly,
   * because the arguments are passed through positionally.
   */
  public static StoreAndForwardQuickEnableWorkflow newInstance(StoreAndForwardAnalytics analytics,
      MerchantCountryCodeProvider merchantCountryCodeProvider, AccountStatusSettings settings,
      OfflineModeMonitor offlineModeMonitor, OfflineModeTextResolver offlineModeTextResolver,
      EmployeePermissionEnforcer employeePermissionEnforcer) {
    return new StoreAndForwardQuickEnableWorkflow(analytics, merchantCountryCodeProvider, settings, offlineModeMonitor, offlineModeTextResolver, employeePermissionEnforcer);
  }
}
