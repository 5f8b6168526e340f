/*
 * Dagger factory for RealPlayStoreIntentCreator. get() fetches a Res from the stored provider on
 * every call and hands it to newInstance, so each call yields a newly constructed creator.
 */
package com.squareup.intents;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPlayStoreIntentCreator_Factory implements Factory<RealPlayStoreIntentCreator> {
  private final Provider<Res> resProvider;

  public RealPlayStoreIntentCreator_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public RealPlayStoreIntentCreator get() {
    return newInstance(resProvider.get());
  }

  public static RealPlayStoreIntentCreator_Factory create(Provider<Res> resProvider) {
    return new RealPlayStoreIntentCreator_Factory(resProvider);
  }

  /**
   * Builds the creator directly and skips the provider.
   */
  public static RealPlayStoreIntentCreator newInstance(Res res) {
    return new RealPlayStoreIntentCreator(res);
  }
}
