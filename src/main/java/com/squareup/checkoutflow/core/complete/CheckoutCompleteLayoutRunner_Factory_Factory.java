/*
 * Supplies CheckoutCompleteLayoutRunner.Factory objects to Dagger. A MerchantImagePicasso provider
 * is kept from construction and queried only inside get(), whose value goes through newInstance to
 * the Factory constructor.
 */
package com.squareup.checkoutflow.core.complete;

import com.squareup.merchantimages.MerchantImagePicasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutCompleteLayoutRunner_Factory_Factory implements Factory<CheckoutCompleteLayoutRunner.Factory> {
  private final Provider<MerchantImagePicasso> merchantImagePicassoProvider;

  public CheckoutCompleteLayoutRunner_Factory_Factory(
      Provider<MerchantImagePicasso> merchantImagePicassoProvider) {
    this.merchantImagePicassoProvider = merchantImagePicassoProvider;
  }

  @Override
  public CheckoutCompleteLayoutRunner.Factory get() {
    // A new Factory is built on each call, so callers that need one shared instance must rely on
    // the surrounding binding.
    return newInstance(merchantImagePicassoProvider.get());
  }

  public static CheckoutCompleteLayoutRunner_Factory_Factory create(
      Provider<MerchantImagePicasso> merchantImagePicassoProvider) {
    return new CheckoutCompleteLayoutRunner_Factory_Factory(merchantImagePicassoProvider);
  }

  /**
   * Builds the Factory from an already resolved MerchantImagePicasso, bypassing the provider.
   */
  public static CheckoutCompleteLayoutRunner.Factory newInstance(
      MerchantImagePicasso merchantImagePicasso) {
    return new CheckoutCompleteLayoutRunner.Factory(merchantImagePicasso);
  }
}
