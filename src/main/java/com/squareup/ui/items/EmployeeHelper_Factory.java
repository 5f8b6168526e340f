/*
 * Builds EmployeeHelper objects for Dagger from a single Res provider. Each get() reads the
 * provider again and passes the value to newInstance, so every call returns a new helper.
 */
package com.squareup.ui.items;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeHelper_Factory implements Factory<EmployeeHelper> {
  private final Provider<Res> resProvider;

  public EmployeeHelper_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public EmployeeHelper get() {
    return newInstance(resProvider.get());
  }

  public static EmployeeHelper_Factory create(Provider<Res> resProvider) {
    return new EmployeeHelper_Factory(resProvider);
  }

  public static EmployeeHelper newInstance(Res res) {
    return new EmployeeHelper(res);
  }
}
