/*
 * Builds LoyaltyNoThanksLayoutRunner.Factory objects whose only dependency is a merchant-image
 * Picasso. The provider is stored at construction and read once per get(). Each get() hands that
 * value to newInstance, which always creates a new nested Factory.
 */
package com.squareup.loyalty.enrollment;

import com.squareup.merchantimages.MerchantImagePicasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyNoThanksLayoutRunner_Factory_Factory implements Factory<LoyaltyNoThanksLayoutRunner.Factory> {
  private final Provider<MerchantImagePicasso> merchantImagePicassoProvider;

  public LoyaltyNoThanksLayoutRunner_Factory_Factory(
      Provider<MerchantImagePicasso> merchantImagePicassoProvider) {
    this.merchantImagePicassoProvider = merchantImagePicassoProvider;
  }

  @Override
  public LoyaltyNoThanksLayoutRunner.Factory get() {
    return newInstance(merchantImagePicassoProvider.get());
  }

  public static LoyaltyNoThanksLayoutRunner_Factory_Factory create(
      Provider<MerchantImagePicasso> merchantImagePicassoProvider) {
    return new LoyaltyNoThanksLayoutRunner_Factory_Factory(merchantImagePicassoProvider);
  }

  /**
   * Usable without a provider when the caller already has the Picasso instance.
   */
  public static LoyaltyNoThanksLayoutRunner.Factory newInstance(
      MerchantImagePicasso merchantImagePicasso) {
    return new LoyaltyNoThanksLayoutRunner.Factory(merchantImagePicasso);
  }
}
