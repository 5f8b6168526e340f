/*
 * Supplies SingleTextFilterHelper for injection. Each get() pulls a Res from the held provider and
 * calls newInstance, so every call constructs a new helper.
 */
package com.squareup.crm.filters;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleTextFilterHelper_Factory implements Factory<SingleTextFilterHelper> {
  private final Provider<Res> resProvider;

  public SingleTextFilterHelper_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public SingleTextFilterHelper get() {
    return newInstance(resProvider.get());
  }

  public static SingleTextFilterHelper_Factory create(Provider<Res> resProvider) {
    return new SingleTextFilterHelper_Factory(resProvider);
  }

  public static SingleTextFilterHelper newInstance(Res res) {
    return new SingleTextFilterHelper(res);
  }
}
