/*
 * Builds FeatureFlagFeatures objects for dependency injection from five stored providers. Each
 * get() call passes the account status response on as a provider and wraps the account status
 * provider with DoubleCheck.lazy, so it is resolved on first use. It resolves the vertical and
 * device immediately and unboxes the email-support flag into a primitive boolean. create() wraps
 * providers into a factory, while newInstance() builds directly from values that are already
 * resolved.
 */
package com.squareup.settings.server;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.util.Device;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagFeatures_Factory implements Factory<FeatureFlagFeatures> {
  private final Provider<AccountStatusResponse> accountStatusResponseProvider;

  private final Provider<FeatureServiceVertical> verticalProvider;

  private final Provider<AccountStatusProvider> accountStatusProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Supplies a boxed Boolean that get() converts to a primitive before construction.
   */
  private final Provider<Boolean> emailSupportLedgerEnabledProvider;

  public FeatureFlagFeatures_Factory(
      Provider<AccountStatusResponse> accountStatusResponseProvider,
      Provider<FeatureServiceVertical> verticalProvider,
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<Device> deviceProvider,
      Provider<Boolean> emailSupportLedgerEnabledProvider) {  
    this.accountStatusResponseProvider = accountStatusResponseProvider;
    this.verticalProvider = verticalProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.deviceProvider = deviceProvider;
    this.emailSupportLedgerEnabledProvider = emailSupportLedgerEnabledProvider;
  }

  /**
   * booleanValue() throws NullPointerException if the flag provider returns null.
   */
  @Override public FeatureFlagFeatures get() {  
    return newInstance(
        accountStatusResponseProvider,
        verticalProvider.get(),
        DoubleCheck.lazy(accountStatusProvider),
        deviceProvider.get(),
        emailSupportLedgerEnabledProvider.get().booleanValue());
  }

  /**
   * Stores the providers only; resolution happens later, in get().
   */
  public static FeatureFlagFeatures_Factory create(
      Provider<AccountStatusResponse> accountStatusResponseProvider,
      Provider<FeatureServiceVertical> verticalProvider,
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<Device> deviceProvider,
      Provider<Boolean> emailSupportLedgerEnabledProvider) {
    return
        new FeatureFlagFeatures_Factory(
            accountStatusResponseProvider,
            verticalProvider,
            accountStatusProvider,
            deviceProvider,
            emailSupportLedgerEnabledProvider);
  }

  /**
   * Takes the flag as a primitive boolean, so no unboxing happens on this path.
   */
  public static FeatureFlagFeatures newInstance(
      Provider<AccountStatusResponse> accountStatusResponseProvider,
      FeatureServiceVertical vertical,
      Lazy<AccountStatusProvider> accountStatusProvider,
      Device device,
      boolean emailSupportLedgerEnabled) {
    return
        new FeatureFlagFeatures(
            accountStatusResponseProvider,
            vertical,
            accountStatusProvider,
            device,
            emailSupportLedgerEnabled);
  }
}
