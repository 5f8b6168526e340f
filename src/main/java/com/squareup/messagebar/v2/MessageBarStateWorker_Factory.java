/*
 * Supplies MessageBarStateWorker objects to Dagger by pulling a MessageBarAggregator from the held
 * provider and passing it to the worker's constructor. get() never caches, so each call constructs
 * a fresh worker around whatever aggregator the provider returns.
 */
package com.squareup.messagebar.v2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageBarStateWorker_Factory implements Factory<MessageBarStateWorker> {
  private final Provider<MessageBarAggregator> aggregatorProvider;

  public MessageBarStateWorker_Factory(Provider<MessageBarAggregator> aggregatorProvider) {
    this.aggregatorProvider = aggregatorProvider;
  }

  @Override
  public MessageBarStateWorker get() {
    return newInstance(aggregatorProvider.get());
  }

  public static MessageBarStateWorker_Factory create(
      Provider<MessageBarAggregator> aggregatorProvider) {
    return new MessageBarStateWorker_Factory(aggregatorProvider);
  }

  public static MessageBarStateWorker newInstance(MessageBarAggregator aggregator) {
    return new MessageBarStateWorker(aggregator);
  }
}
