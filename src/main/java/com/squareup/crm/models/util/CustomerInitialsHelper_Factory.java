/*
 * Supplies CustomerInitialsHelper for injection. Each get() takes a Res from the held provider and
 * passes it to newInstance, which constructs a new helper on every call.
 */
package com.squareup.crm.models.util;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerInitialsHelper_Factory implements Factory<CustomerInitialsHelper> {
  private final Provider<Res> resProvider;

  public CustomerInitialsHelper_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public CustomerInitialsHelper get() {
    return newInstance(resProvider.get());
  }

  public static CustomerInitialsHelper_Factory create(Provider<Res> resProvider) {
    return new CustomerInitialsHelper_Factory(resProvider);
  }

  public static CustomerInitialsHelper newInstance(Res res) {
    return new CustomerInitialsHelper(res);
  }
}
