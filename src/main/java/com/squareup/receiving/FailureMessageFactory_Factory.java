/*
 * Supplies FailureMessageFactory to Dagger from a single Res provider. get reads the provider and
 * builds a new factory on every call, create only keeps the provider, and newInstance calls the
 * constructor directly.
 */
package com.squareup.receiving;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FailureMessageFactory_Factory implements Factory<FailureMessageFactory> {
  private final Provider<Res> resProvider;

  public FailureMessageFactory_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public FailureMessageFactory get() {
    return newInstance(resProvider.get());
  }

  public static FailureMessageFactory_Factory create(Provider<Res> resProvider) {
    return new FailureMessageFactory_Factory(resProvider);
  }

  public static FailureMessageFactory newInstance(Res res) {
    return new FailureMessageFactory(res);
  }
}
