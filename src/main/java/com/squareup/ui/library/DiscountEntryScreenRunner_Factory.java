/*
 * Builds DiscountEntryScreenRunner from providers of the Flow and the two entry event notifiers.
 * get resolves all three providers on each call and passes the values to newInstance. newInstance
 * invokes the package-private constructor, so each get returns a new runner.
 */
package com.squareup.ui.library;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class DiscountEntryScreenRunner_Factory
    implements Factory<DiscountEntryScreenRunner> {
  private final Provider<Flow> flowProvider;

  private final Provider<DiscountPercentEntryEventNotifier> discountPercentEntryEventNotifierProvider;

  private final Provider<DiscountMoneyEntryEventNotifier> discountMoneyEntryEventNotifierProvider;

  public DiscountEntryScreenRunner_Factory(Provider<Flow> flowProvider,
      Provider<DiscountPercentEntryEventNotifier> discountPercentEntryEventNotifierProvider,
      Provider<DiscountMoneyEntryEventNotifier> discountMoneyEntryEventNotifierProvider) {
    this.flowProvider = flowProvider;
    this.discountPercentEntryEventNotifierProvider = discountPercentEntryEventNotifierProvider;
    this.discountMoneyEntryEventNotifierProvider = discountMoneyEntryEventNotifierProvider;
  }

  @Override
  public DiscountEntryScreenRunner get() {
    // Provider order matches the constructor: flow, then percent notifier, then money notifier.
    return newInstance(flowProvider.get(), discountPercentEntryEventNotifierProvider.get(), discountMoneyEntryEventNotifierProvider.get());
  }

  public static DiscountEntryScreenRunner_Factory create(Provider<Flow> flowProvider,
      Provider<DiscountPercentEntryEventNotifier> discountPercentEntryEventNotifierProvider,
      Provider<DiscountMoneyEntryEventNotifier> discountMoneyEntryEventNotifierProvider) {
    return new DiscountEntryScreenRunner_Factory(flowProvider, discountPercentEntryEventNotifierProvider, discountMoneyEntryEventNotifierProvider);
  }

  /**
   * Lets callers that already hold resolved values build a runner without any providers.
   */
  public static DiscountEntryScreenRunner newInstance(Flow flow,
      DiscountPercentEntryEventNotifier discountPercentEntryEventNotifier,
      DiscountMoneyEntryEventNotifier discountMoneyEntryEventNotifier) {
    return new DiscountEntryScreenRunner(flow, discountPercentEntryEventNotifier, discountMoneyEntryEventNotifier);
  }
}
