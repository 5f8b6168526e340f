/*
 * Supplies CartDropDownPresenter for injection. The presenter has no dependencies, so each get
 * builds a new one, while create always returns the single lazily built factory in InstanceHolder.
 */
package com.squareup.orderentry;

import dagger.internal.Factory;

public final class CartDropDownPresenter_Factory implements Factory<CartDropDownPresenter> {
  @Override
  public CartDropDownPresenter get() {
    return newInstance();
  }

  public static CartDropDownPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartDropDownPresenter newInstance() {
    return new CartDropDownPresenter();
  }

  private static final class InstanceHolder {
    private static final CartDropDownPresenter_Factory INSTANCE = new CartDropDownPresenter_Factory();
  }
}
