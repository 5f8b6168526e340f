/*
 * Dagger factory that builds RealPreviewSelectMethodWorkflow from five providers: device, currency
 * code, renderer, feature flags and account status settings. get pulls a fresh value from every
 * provider and passes them to newInstance, so whether anything is shared depends on the providers,
 * not on this class.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPreviewSelectMethodWorkflow_Factory implements
    Factory<RealPreviewSelectMethodWorkflow> {
  private final Provider<Device> deviceProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<SelectMethodWorkflowRenderer> rendererProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get.
   */
  public RealPreviewSelectMethodWorkflow_Factory(Provider<Device> deviceProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<SelectMethodWorkflowRenderer> rendererProvider, Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.deviceProvider = deviceProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.rendererProvider = rendererProvider;
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RealPreviewSelectMethodWorkflow get() {
    // Each call asks every provider again and constructs a new workflow; the argument order must
    // match the workflow constructor.
    return newInstance(deviceProvider.get(), currencyCodeProvider.get(), rendererProvider.get(), featuresProvider.get(), settingsProvider.get());
  }

  /**
   * Static counterpart to the constructor that adds nothing beyond calling it.
   */
  public static RealPreviewSelectMethodWorkflow_Factory create(
      javax.inject.Provider<Device> deviceProvider,
      javax.inject.Provider<CurrencyCode> currencyCodeProvider,
      javax.inject.Provider<SelectMethodWorkflowRenderer> rendererProvider, javax.inject.Provider<Features> featuresProvider, Provider<AccountStatusSettings> settingsProvider) {
    return new RealPreviewSelectMethodWorkflow_Factory(deviceProvider, currencyCodeProvider, rendererProvider, featuresProvider, settingsProvider);
  }

  /**
   * Builds a workflow directly from already resolved values, skipping the providers; get routes
   * through here, so both paths construct it the same way.
   */
  public static RealPreviewSelectMethodWorkflow newInstance(Device device,
      CurrencyCode currencyCode, SelectMethodWorkflowRenderer renderer, Features features, AccountStatusSettings accountStatusSettings) {
    return new RealPreviewSelectMethodWorkflow(device, currencyCode, renderer, features, accountStatusSettings);
  }
}
