/*
 * Dagger factory for AddAppNameFormatter: get() takes a Res from the held provider and passes it
 * to newInstance, which builds a new formatter on each call; create wraps a provider.
 */
package com.squareup.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAppNameFormatter_Factory implements Factory<AddAppNameFormatter> {
  private final Provider<Res> resProvider;

  public AddAppNameFormatter_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public AddAppNameFormatter get() {
    return newInstance(resProvider.get());
  }

  public static AddAppNameFormatter_Factory create(Provider<Res> resProvider) {
    return new AddAppNameFormatter_Factory(resProvider);
  }

  public static AddAppNameFormatter newInstance(Res res) {
    return new AddAppNameFormatter(res);
  }
}
