/*
 * Builds CouponsServiceHelper objects for injection from a CouponsService provider. Each get()
 * resolves the provider and wraps the service in a new helper. create() returns a new factory each
 * time rather than a shared one.
 */
package com.squareup.loyalty;

import com.squareup.server.coupons.CouponsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponsServiceHelper_Factory implements Factory<CouponsServiceHelper> {
  private final Provider<CouponsService> couponsProvider;

  public CouponsServiceHelper_Factory(Provider<CouponsService> couponsProvider) {
    this.couponsProvider = couponsProvider;
  }

  @Override
  public CouponsServiceHelper get() {
    return newInstance(couponsProvider.get());
  }

  public static CouponsServiceHelper_Factory create(Provider<CouponsService> couponsProvider) {
    return new CouponsServiceHelper_Factory(couponsProvider);
  }

  public static CouponsServiceHelper newInstance(CouponsService coupons) {
    return new CouponsServiceHelper(coupons);
  }
}
