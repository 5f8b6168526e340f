/*
 * Builds RealTenderOptionMap objects for the dependency graph by taking a set of
 * TenderOptionFactory from one provider and passing the whole set, empty or not, to the
 * constructor; get, create and newInstance are the three ways in.
 */
package com.squareup.tenderpayment;

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class RealTenderOptionMap_Factory implements Factory<RealTenderOptionMap> {
  private final Provider<Set<TenderOptionFactory>> tenderOptionFactoriesProvider;

  public RealTenderOptionMap_Factory(
      Provider<Set<TenderOptionFactory>> tenderOptionFactoriesProvider) {
    this.tenderOptionFactoriesProvider = tenderOptionFactoriesProvider;
  }

  @Override
  public RealTenderOptionMap get() {
    // Resolves the set afresh on each call, so every get() returns a new map; the factory caches
    // nothing.
    return newInstance(tenderOptionFactoriesProvider.get());
  }

  public static RealTenderOptionMap_Factory create(
      Provider<Set<TenderOptionFactory>> tenderOptionFactoriesProvider) {
    return new RealTenderOptionMap_Factory(tenderOptionFactoriesProvider);
  }

  public static RealTenderOptionMap newInstance(Set<TenderOptionFactory> tenderOptionFactories) {
    return new RealTenderOptionMap(tenderOptionFactories);
  }
}
