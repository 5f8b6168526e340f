/*
 * Supplies CustomJediComponentItemsFactory instances by resolving Res from its provider on every
 * get() and passing it to the constructor; create() wraps a provider and newInstance() takes an
 * already resolved Res.
 */
package com.squareup.jedi;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomJediComponentItemsFactory_Factory implements Factory<CustomJediComponentItemsFactory> {
  private final Provider<Res> resProvider;

  public CustomJediComponentItemsFactory_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public CustomJediComponentItemsFactory get() {
    return newInstance(resProvider.get());
  }

  public static CustomJediComponentItemsFactory_Factory create(Provider<Res> resProvider) {
    return new CustomJediComponentItemsFactory_Factory(resProvider);
  }

  public static CustomJediComponentItemsFactory newInstance(Res res) {
    return new CustomJediComponentItemsFactory(res);
  }
}
