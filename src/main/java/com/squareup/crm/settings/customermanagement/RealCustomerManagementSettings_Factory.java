/*
 * Builds RealCustomerManagementSettings for the dependency graph by holding one Provider for each
 * of its eight constructor arguments. Each get() pulls a value from every provider and hands them,
 * in constructor order, to newInstance, which calls the constructor. create only bundles the
 * providers into a new factory and resolves nothing, so no dependency is touched until get() runs.
 * The isReaderSdk flag arrives boxed and is unboxed before construction.
 */
package com.squareup.crm.settings.customermanagement;

import com.squareup.api.ApiTransactionState;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCustomerManagementSettings_Factory implements Factory<RealCustomerManagementSettings> {
  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CustomerManagementBeforeCheckoutSetting> beforeCheckoutEnabledProvider;

  private final Provider<CustomerManagementAfterCheckoutSetting> afterCheckoutEnabledProvider;

  private final Provider<CustomerManagementUseCardOnFileSetting> saveCardEnabledProvider;

  private final Provider<CustomerManagementSaveCardPostTransactionSetting> saveCardPostTransactionEnabledProvider;

  /**
   * Boxed because providers can only yield objects; get() unboxes it, so a null from this provider
   * would throw NullPointerException there.
   */
  private final Provider<Boolean> isReaderSdkProvider;

  public RealCustomerManagementSettings_Factory(
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<CustomerManagementBeforeCheckoutSetting> beforeCheckoutEnabledProvider,
      Provider<CustomerManagementAfterCheckoutSetting> afterCheckoutEnabledProvider,
      Provider<CustomerManagementUseCardOnFileSetting> saveCardEnabledProvider,
      Provider<CustomerManagementSaveCardPostTransactionSetting> saveCardPostTransactionEnabledProvider,
      Provider<Boolean> isReaderSdkProvider) {
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.deviceProvider = deviceProvider;
    this.featuresProvider = featuresProvider;
    this.beforeCheckoutEnabledProvider = beforeCheckoutEnabledProvider;
    this.afterCheckoutEnabledProvider = afterCheckoutEnabledProvider;
    this.saveCardEnabledProvider = saveCardEnabledProvider;
    this.saveCardPostTransactionEnabledProvider = saveCardPostTransactionEnabledProvider;
    this.isReaderSdkProvider = isReaderSdkProvider;
  }

  /**
   * Every provider is queried on every call, so whether two results share collaborators depends on
   * how each provider is scoped, not on this factory. The argument order here must match
   * newInstance's parameters exactly, since several of them could not be told apart if reordered
   * by type alone.
   */
  @Override
  public RealCustomerManagementSettings get() {
    return newInstance(apiTransactionStateProvider.get(), deviceProvider.get(), featuresProvider.get(), beforeCheckoutEnabledProvider.get(), afterCheckoutEnabledProvider.get(), saveCardEnabledProvider.get(), saveCardPostTransactionEnabledProvider.get(), isReaderSdkProvider.get().booleanValue());
  }

  /**
   * Wraps the providers without calling any of them, which lets the graph build this factory
   * before its dependencies can be resolved.
   */
  public static RealCustomerManagementSettings_Factory create(
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<CustomerManagementBeforeCheckoutSetting> beforeCheckoutEnabledProvider,
      Provider<CustomerManagementAfterCheckoutSetting> afterCheckoutEnabledProvider,
      Provider<CustomerManagementUseCardOnFileSetting> saveCardEnabledProvider,
      Provider<CustomerManagementSaveCardPostTransactionSetting> saveCardPostTransactionEnabledProvider,
      Provider<Boolean> isReaderSdkProvider) {
    return new RealCustomerManagementSettings_Factory(apiTransactionStateProvider, deviceProvider, featuresProvider, beforeCheckoutEnabledProvider, afterCheckoutEnabledProvider, saveCardEnabledProvider, saveCardPostTransactionEnabledProvider, isReaderSdkProvider);
  }

  /**
   * Takes already-resolved values, including the unboxed flag, so callers holding concrete
   * instances can construct without providers.
   */
  public static RealCustomerManagementSettings newInstance(ApiTransactionState apiTransactionState,
      Device device, Features features, CustomerManagementBeforeCheckoutSetting beforeCheckoutEnabled,
      CustomerManagementAfterCheckoutSetting afterCheckoutEnabled,
      CustomerManagementUseCardOnFileSetting saveCardEnabled,
      CustomerManagementSaveCardPostTransactionSetting saveCardPostTransactionEnabled,
      boolean isReaderSdk) {
    return new RealCustomerManagementSettings(apiTransactionState, device, features, beforeCheckoutEnabled, afterCheckoutEnabled, saveCardEnabled, saveCardPostTransactionEnabled, isReaderSdk);
  }
}
