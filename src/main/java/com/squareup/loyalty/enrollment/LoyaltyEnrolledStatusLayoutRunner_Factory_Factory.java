/*
 * Supplies LoyaltyEnrolledStatusLayoutRunner.Factory instances, which are the nested factory type
 * rather than the runner itself. They are built from providers of a recycler factory, a Picasso
 * image loader and a merchant-image Picasso. The stored providers are read lazily: get() asks each
 * for a value in declaration order and passes the three results straight to newInstance, which
 * calls the nested Factory constructor. create is a static alternative to the public constructor
 * and takes the same parameters.
 */
package com.squareup.loyalty.enrollment;

import com.squareup.merchantimages.MerchantImagePicasso;
import com.squareup.picasso.Picasso;
import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyEnrolledStatusLayoutRunner_Factory_Factory implements Factory<LoyaltyEnrolledStatusLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  /**
   * Picasso and MerchantImagePicasso are separate dependencies, each with its own provider, and
   * both are passed on to the nested Factory.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<MerchantImagePicasso> merchantImagePicassoProvider;

  public LoyaltyEnrolledStatusLayoutRunner_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider, Provider<Picasso> picassoProvider,
      Provider<MerchantImagePicasso> merchantImagePicassoProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.merchantImagePicassoProvider = merchantImagePicassoProvider;
  }

  /**
   * A new nested Factory object is built on every call.
   */
  @Override
  public LoyaltyEnrolledStatusLayoutRunner.Factory get() {
    return newInstance(recyclerFactoryProvider.get(), picassoProvider.get(), merchantImagePicassoProvider.get());
  }

  public static LoyaltyEnrolledStatusLayoutRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider, Provider<Picasso> picassoProvider,
      Provider<MerchantImagePicasso> merchantImagePicassoProvider) {
    return new LoyaltyEnrolledStatusLayoutRunner_Factory_Factory(recyclerFactoryProvider, picassoProvider, merchantImagePicassoProvider);
  }

  public static LoyaltyEnrolledStatusLayoutRunner.Factory newInstance(
      RecyclerFactory recyclerFactory, Picasso picasso,
      MerchantImagePicasso merchantImagePicasso) {
    return new LoyaltyEnrolledStatusLayoutRunner.Factory(recyclerFactory, picasso, merchantImagePicasso);
  }
}
