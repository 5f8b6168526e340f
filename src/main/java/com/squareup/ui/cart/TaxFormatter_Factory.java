/*
 * Dagger factory for TaxFormatter: each get call resolves the Res provider and builds a new
 * formatter through newInstance, while create only wraps the provider.
 */
package com.squareup.ui.cart;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxFormatter_Factory implements Factory<TaxFormatter> {
  private final Provider<Res> resProvider;

  public TaxFormatter_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public TaxFormatter get() {
    return newInstance(resProvider.get());
  }

  public static TaxFormatter_Factory create(Provider<Res> resProvider) {
    return new TaxFormatter_Factory(resProvider);
  }

  /** Proxies {@link TaxFormatter#TaxFormatter}. */
  public static TaxFormatter newInstance(Res res) {
    // Direct constructor call, for callers that already hold a Res and need no Provider.
    return new TaxFormatter(res);
  }
}
