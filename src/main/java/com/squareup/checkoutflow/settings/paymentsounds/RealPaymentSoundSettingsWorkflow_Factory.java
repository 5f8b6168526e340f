/*
 * Builds RealPaymentSoundSettingsWorkflow for Dagger from a PaymentSoundSettingsAnalytics provider
 * and a SettingsActionBarConfig provider. The analytics type is the one
 * PaymentSoundSettingsAnalytics_Factory in this package produces, so that factory's output is an
 * input here.
 */
package com.squareup.checkoutflow.settings.paymentsounds;

import com.squareup.settingsv2.legacy.SettingsActionBarConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPaymentSoundSettingsWorkflow_Factory implements Factory<RealPaymentSoundSettingsWorkflow> {
  private final Provider<PaymentSoundSettingsAnalytics> analyticsProvider;

  private final Provider<SettingsActionBarConfig> settingsActionBarConfigProvider;

  public RealPaymentSoundSettingsWorkflow_Factory(
      Provider<PaymentSoundSettingsAnalytics> analyticsProvider,
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider) {
    this.analyticsProvider = analyticsProvider;
    this.settingsActionBarConfigProvider = settingsActionBarConfigProvider;
  }

  @Override
  public RealPaymentSoundSettingsWorkflow get() {
    // Each call resolves analytics first, then the action bar config, and newInstance forwards
    // them in that same order to the constructor; nothing is cached between calls.
    return newInstance(analyticsProvider.get(), settingsActionBarConfigProvider.get());
  }

  public static RealPaymentSoundSettingsWorkflow_Factory create(
      Provider<PaymentSoundSettingsAnalytics> analyticsProvider,
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider) {
    return new RealPaymentSoundSettingsWorkflow_Factory(analyticsProvider, settingsActionBarConfigProvider);
  }

  /**
   * Static and provider-free, so a caller holding both objects can build the workflow without a
   * factory instance.
   */
  public static RealPaymentSoundSettingsWorkflow newInstance(
      PaymentSoundSettingsAnalytics analytics, SettingsActionBarConfig settingsActionBarConfig) {
    return new RealPaymentSoundSettingsWorkflow(analytics, settingsActionBarConfig);
  }
}
