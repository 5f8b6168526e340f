/*
 * Supplies ColorSelectionWorkflow instances to Dagger by holding one provider for each constructor
 * dependency. get resolves both providers and hands the results to newInstance, which calls the
 * workflow constructor, so every get call yields a new workflow. create only stores the providers
 * and resolves nothing, while newInstance skips providers entirely for callers that already hold
 * the dependencies.
 */
package com.squareup.invoices.branding.color;

import com.squareup.invoices.branding.logo.util.MerchantProfileWorkerFactory;
import com.squareup.receiving.FailureMessageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorSelectionWorkflow_Factory implements Factory<ColorSelectionWorkflow> {
  private final Provider<MerchantProfileWorkerFactory> merchantProfileWorkerFactoryProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  public ColorSelectionWorkflow_Factory(
      Provider<MerchantProfileWorkerFactory> merchantProfileWorkerFactoryProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    this.merchantProfileWorkerFactoryProvider = merchantProfileWorkerFactoryProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
  }

  @Override
  public ColorSelectionWorkflow get() {
    // Providers are resolved here rather than when the factory is built, so an unscoped dependency
    // may be a different object for each workflow.
    return newInstance(
        merchantProfileWorkerFactoryProvider.get(), failureMessageFactoryProvider.get());
  }

  public static ColorSelectionWorkflow_Factory create(
      Provider<MerchantProfileWorkerFactory> merchantProfileWorkerFactoryProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    return new ColorSelectionWorkflow_Factory(
        merchantProfileWorkerFactoryProvider, failureMessageFactoryProvider);
  }

  public static ColorSelectionWorkflow newInstance(
      MerchantProfileWorkerFactory merchantProfileWorkerFactory,
      FailureMessageFactory failureMessageFactory) {
    return new ColorSelectionWorkflow(merchantProfileWorkerFactory, failureMessageFactory);
  }
}
