/*
 * Builds RealPaymentSoundSettingsScreenWorkflow for Dagger from two providers, one for
 * PaymentSoundSettings and one for PaymentSoundSettingsWorkflow. create() wraps the providers in a
 * factory, get() resolves both and hands them to newInstance, and newInstance is the only place
 * that calls the constructor, so code that already holds both dependencies can skip the providers
 * entirely.
 */
package com.squareup.checkoutflow.settings.paymentsounds;

import com.squareup.brandaudio.PaymentSoundSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPaymentSoundSettingsScreenWorkflow_Factory implements Factory<RealPaymentSoundSettingsScreenWorkflow> {
  private final Provider<PaymentSoundSettings> paymentSoundSettingsProvider;

  private final Provider<PaymentSoundSettingsWorkflow> paymentSoundSettingsWorkflowProvider;

  public RealPaymentSoundSettingsScreenWorkflow_Factory(
      Provider<PaymentSoundSettings> paymentSoundSettingsProvider,
      Provider<PaymentSoundSettingsWorkflow> paymentSoundSettingsWorkflowProvider) {
    this.paymentSoundSettingsProvider = paymentSoundSettingsProvider;
    this.paymentSoundSettingsWorkflowProvider = paymentSoundSettingsWorkflowProvider;
  }

  @Override
  public RealPaymentSoundSettingsScreenWorkflow get() {
    // Both providers are resolved in argument order on every call, so each get() returns a new
    // workflow whose dependencies are as fresh or shared as their own bindings make them.
    return newInstance(paymentSoundSettingsProvider.get(), paymentSoundSettingsWorkflowProvider.get());
  }

  public static RealPaymentSoundSettingsScreenWorkflow_Factory create(
      Provider<PaymentSoundSettings> paymentSoundSettingsProvider,
      Provider<PaymentSoundSettingsWorkflow> paymentSoundSettingsWorkflowProvider) {
    return new RealPaymentSoundSettingsScreenWorkflow_Factory(paymentSoundSettingsProvider, paymentSoundSettingsWorkflowProvider);
  }

  public static RealPaymentSoundSettingsScreenWorkflow newInstance(
      PaymentSoundSettings paymentSoundSettings,
      PaymentSoundSettingsWorkflow paymentSoundSettingsWorkflow) {
    return new RealPaymentSoundSettingsScreenWorkflow(paymentSoundSettings, paymentSoundSettingsWorkflow);
  }
}
