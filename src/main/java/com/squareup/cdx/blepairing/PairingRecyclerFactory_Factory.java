/*
 * Supplies PairingRecyclerFactory for injection by pulling a RecyclerFactory from its provider
 * inside get() and wrapping it in a new PairingRecyclerFactory on each call.
 */
package com.squareup.cdx.blepairing;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingRecyclerFactory_Factory implements Factory<PairingRecyclerFactory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public PairingRecyclerFactory_Factory(Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public PairingRecyclerFactory get() {
    return newInstance(recyclerFactoryProvider.get());
  }

  /**
   * Holds the provider unresolved; no RecyclerFactory is requested until get() is first called,
   * and again on each later call.
   */
  public static PairingRecyclerFactory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new PairingRecyclerFactory_Factory(recyclerFactoryProvider);
  }

  public static PairingRecyclerFactory newInstance(RecyclerFactory recyclerFactory) {
    return new PairingRecyclerFactory(recyclerFactory);
  }
}
