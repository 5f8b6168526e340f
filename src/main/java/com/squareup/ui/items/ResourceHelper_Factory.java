/*
 * Dagger factory that builds a ResourceHelper from a Res provider. get() resolves the provider
 * each call and passes the value to newInstance, while create only wraps the provider.
 */
package com.squareup.ui.items;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceHelper_Factory implements Factory<ResourceHelper> {
  private final Provider<Res> resProvider;

  public ResourceHelper_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public ResourceHelper get() {
    // A fresh ResourceHelper on every call, around whatever Res the provider returns.
    return newInstance(resProvider.get());
  }

  public static ResourceHelper_Factory create(Provider<Res> resProvider) {
    return new ResourceHelper_Factory(resProvider);
  }

  public static ResourceHelper newInstance(Res res) {
    return new ResourceHelper(res);
  }
}
