/*
 * Creates RealSquareCheckingMerchantDetails for injection without resolving its
 * MerchantCountryCodeProvider up front: get() wraps the stored provider in a Lazy and passes that
 * to the constructor, so the country code provider is fetched only when the details object first
 * asks for it.
 */
package com.squareup.balance.core.merchant;

import com.squareup.user.MerchantCountryCodeProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:RedundantModifier")
public final class RealSquareCheckingMerchantDetails_Factory implements Factory<RealSquareCheckingMerchantDetails> {
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public RealSquareCheckingMerchantDetails_Factory(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  /**
   * DoubleCheck.lazy yields a Lazy that calls the provider at most once and returns that value
   * afterwards; a new Lazy is made on each get(), so each details object triggers its own provider
   * call.
   */
  @Override
  public RealSquareCheckingMerchantDetails get() {
    return newInstance(DoubleCheck.lazy(merchantCountryCodeProvider));
  }

  public static RealSquareCheckingMerchantDetails_Factory create(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new RealSquareCheckingMerchantDetails_Factory(merchantCountryCodeProvider);
  }

  public static RealSquareCheckingMerchantDetails newInstance(
      Lazy<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new RealSquareCheckingMerchantDetails(merchantCountryCodeProvider);
  }
}
