/*
 * Provides SingleOptionFilterHelper instances by resolving the stored Res provider on each get()
 * and passing the result to newInstance, so every call builds a new helper.
 */
package com.squareup.crm.filters;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleOptionFilterHelper_Factory implements Factory<SingleOptionFilterHelper> {
  private final Provider<Res> resProvider;

  public SingleOptionFilterHelper_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public SingleOptionFilterHelper get() {
    return newInstance(resProvider.get());
  }

  public static SingleOptionFilterHelper_Factory create(Provider<Res> resProvider) {
    return new SingleOptionFilterHelper_Factory(resProvider);
  }

  public static SingleOptionFilterHelper newInstance(Res res) {
    return new SingleOptionFilterHelper(res);
  }
}
