/*
 * Dagger factory for PriceEntryScreenRunner. It keeps providers, not values, so each get() asks
 * the providers for the current Flow and notifier and builds a new runner. newInstance lets code
 * that already has both values skip the providers.
 */
package com.squareup.ui.library;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class PriceEntryScreenRunner_Factory implements Factory<PriceEntryScreenRunner> {
  private final Provider<Flow> flowProvider;
  private final Provider<PriceEntryScreenEventNotifier> priceEntryScreenEventNotifierProvider;

  public PriceEntryScreenRunner_Factory(Provider<Flow> flowProvider,
      Provider<PriceEntryScreenEventNotifier> priceEntryScreenEventNotifierProvider) {
    this.flowProvider = flowProvider;
    this.priceEntryScreenEventNotifierProvider = priceEntryScreenEventNotifierProvider;
  }

  @Override
  public PriceEntryScreenRunner get() {
    return newInstance(flowProvider.get(), priceEntryScreenEventNotifierProvider.get());
  }

  public static PriceEntryScreenRunner_Factory create(Provider<Flow> flowProvider,
      Provider<PriceEntryScreenEventNotifier> priceEntryScreenEventNotifierProvider) {
    return new PriceEntryScreenRunner_Factory(flowProvider, priceEntryScreenEventNotifierProvider);
  }

  public static PriceEntryScreenRunner newInstance(Flow flow,
      PriceEntryScreenEventNotifier priceEntryScreenEventNotifier) {
    return new PriceEntryScreenRunner(flow, priceEntryScreenEventNotifier);
  }
}
