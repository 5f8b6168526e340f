/*
 * Supplies RealSmsMarketingViewBuilder objects through Dagger's Factory contract, built from a
 * spinner layout-runner factory and an input layout-runner factory. The static create method only
 * stores the two providers. Each get call resolves both providers and passes the results, spinner
 * first, to newInstance, which calls the constructor.
 */
package com.squareup.customers.smsmarketing;

import com.squareup.customers.smsmarketing.receiptsmsmarketinginput.SmsMarketingInputLayoutRunner;
import com.squareup.customers.smsmarketing.receiptsmsmarketingspinner.SmsMarketingSpinnerLayoutRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSmsMarketingViewBuilder_Factory implements Factory<RealSmsMarketingViewBuilder> {
  private final Provider<SmsMarketingSpinnerLayoutRunner.Factory> smsMarketingSpinnerLayoutRunnerFactoryProvider;

  private final Provider<SmsMarketingInputLayoutRunner.Factory> smsMarketingInputFactoryProvider;

  public RealSmsMarketingViewBuilder_Factory(
      Provider<SmsMarketingSpinnerLayoutRunner.Factory> smsMarketingSpinnerLayoutRunnerFactoryProvider,
      Provider<SmsMarketingInputLayoutRunner.Factory> smsMarketingInputFactoryProvider) {
    this.smsMarketingSpinnerLayoutRunnerFactoryProvider = smsMarketingSpinnerLayoutRunnerFactoryProvider;
    this.smsMarketingInputFactoryProvider = smsMarketingInputFactoryProvider;
  }

  /**
   * Both providers are queried again on every call, so whether dependencies are shared between
   * builders depends on how those providers are scoped.
   */
  @Override
  public RealSmsMarketingViewBuilder get() {
    return newInstance(
        smsMarketingSpinnerLayoutRunnerFactoryProvider.get(), smsMarketingInputFactoryProvider.get());
  }

  public static RealSmsMarketingViewBuilder_Factory create(
      Provider<SmsMarketingSpinnerLayoutRunner.Factory> smsMarketingSpinnerLayoutRunnerFactoryProvider,
      Provider<SmsMarketingInputLayoutRunner.Factory> smsMarketingInputFactoryProvider) {
    return new RealSmsMarketingViewBuilder_Factory(smsMarketingSpinnerLayoutRunnerFactoryProvider, smsMarketingInputFactoryProvider);
  }

  /**
   * Builds a builder from dependencies the caller already holds, with no providers involved; the
   * argument order must match the constructor's.
   */
  public static RealSmsMarketingViewBuilder newInstance(
      SmsMarketingSpinnerLayoutRunner.Factory smsMarketingSpinnerLayoutRunnerFactory,
      SmsMarketingInputLayoutRunner.Factory smsMarketingInputFactory) {
    return new RealSmsMarketingViewBuilder(smsMarketingSpinnerLayoutRunnerFactory, smsMarketingInputFactory);
  }
}
