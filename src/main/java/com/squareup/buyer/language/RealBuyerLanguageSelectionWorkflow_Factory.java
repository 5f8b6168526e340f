/*
 * Builds RealBuyerLanguageSelectionWorkflow instances for the dagger graph from two Providers.
 * Each get call reads both providers once and forwards the values through newInstance to the
 * constructor. create is the static way to wrap the providers, and newInstance lets callers
 * construct the workflow directly without any providers.
 */
package com.squareup.buyer.language;

import com.squareup.statusbar.workers.HideStatusBarWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBuyerLanguageSelectionWorkflow_Factory implements Factory<RealBuyerLanguageSelectionWorkflow> {
  private final Provider<HideStatusBarWorker> hideStatusBarWorkerProvider;

  private final Provider<BuyerLocaleLanguageSelector> localeSelectorProvider;

  public RealBuyerLanguageSelectionWorkflow_Factory(
      Provider<HideStatusBarWorker> hideStatusBarWorkerProvider,
      Provider<BuyerLocaleLanguageSelector> localeSelectorProvider) {
    this.hideStatusBarWorkerProvider = hideStatusBarWorkerProvider;
    this.localeSelectorProvider = localeSelectorProvider;
  }

  @Override
  public RealBuyerLanguageSelectionWorkflow get() {
    // No instance is kept, so every call yields a fresh workflow built from the providers' current
    // values.
    return newInstance(hideStatusBarWorkerProvider.get(), localeSelectorProvider.get());
  }

  public static RealBuyerLanguageSelectionWorkflow_Factory create(
      Provider<HideStatusBarWorker> hideStatusBarWorkerProvider,
      Provider<BuyerLocaleLanguageSelector> localeSelectorProvider) {
    return new RealBuyerLanguageSelectionWorkflow_Factory(hideStatusBarWorkerProvider, localeSelectorProvider);
  }

  public static RealBuyerLanguageSelectionWorkflow newInstance(
      HideStatusBarWorker hideStatusBarWorker, BuyerLocaleLanguageSelector localeSelector) {
    return new RealBuyerLanguageSelectionWorkflow(hideStatusBarWorker, localeSelector);
  }
}
