/*
 * Creates PosMerchantLocationProvider objects for Dagger, handing them the user-token provider
 * itself rather than a resolved string.
 */
package com.squareup.checkoutflow.readersdkintegration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosMerchantLocationProvider_Factory implements Factory<PosMerchantLocationProvider> {
  private final Provider<String> userTokenProvider;

  public PosMerchantLocationProvider_Factory(Provider<String> userTokenProvider) {
    this.userTokenProvider = userTokenProvider;
  }

  @Override
  public PosMerchantLocationProvider get() {
    // The provider is passed through unresolved, so no token is read here; the created object can
    // read the token later, and more than once.
    return newInstance(userTokenProvider);
  }

  public static PosMerchantLocationProvider_Factory create(Provider<String> userTokenProvider) {
    return new PosMerchantLocationProvider_Factory(userTokenProvider);
  }

  public static PosMerchantLocationProvider newInstance(Provider<String> userToken) {
    return new PosMerchantLocationProvider(userToken);
  }
}
