package com.squareup.loyalty.cardlinked.redemption.impl.workflow;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SelectRewardLayoutRunner.Factory objects built around a RecyclerFactory. The provider
 * is stored at construction and resolved in get(), which hands the result to newInstance and so to
 * the factory's constructor.
 */
public final class SelectRewardLayoutRunner_Factory_Factory
    implements Factory<SelectRewardLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public SelectRewardLayoutRunner_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public SelectRewardLayoutRunner.Factory get() {
    // A new runner factory is constructed per call, around whatever RecyclerFactory the provider
    // returns at that moment.
    return newInstance(recyclerFactoryProvider.get());
  }

  public static SelectRewardLayoutRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    // Because this wrapper carries a provider, create() builds a new one per call rather than
    // sharing a single instance.
    return new SelectRewardLayoutRunner_Factory_Factory(recyclerFactoryProvider);
  }

  public static SelectRewardLayoutRunner.Factory newInstance(
      RecyclerFactory recyclerFactory) {
    return new SelectRewardLayoutRunner.Factory(recyclerFactory);
  }
}
