/*
 * Supplies LoyaltyRewardTermsLayoutRunner.Factory objects built from a single recycler factory.
 * get() reads the stored provider at call time, not at construction. It then passes the value
 * through newInstance to the nested Factory constructor, producing a new object on each call.
 */
package com.squareup.loyalty.enrollment;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyRewardTermsLayoutRunner_Factory_Factory implements Factory<LoyaltyRewardTermsLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public LoyaltyRewardTermsLayoutRunner_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public LoyaltyRewardTermsLayoutRunner.Factory get() {
    return newInstance(recyclerFactoryProvider.get());
  }

  /**
   * Static counterpart of the public constructor, taking the same provider.
   */
  public static LoyaltyRewardTermsLayoutRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new LoyaltyRewardTermsLayoutRunner_Factory_Factory(recyclerFactoryProvider);
  }

  public static LoyaltyRewardTermsLayoutRunner.Factory newInstance(
      RecyclerFactory recyclerFactory) {
    return new LoyaltyRewardTermsLayoutRunner.Factory(recyclerFactory);
  }
}
