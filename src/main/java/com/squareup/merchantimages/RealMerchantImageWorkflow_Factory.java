/*
 * Supplies RealMerchantImageWorkflow objects to dependency injection by reading a CuratedImage
 * from its single provider and passing it to the constructor.
 */
package com.squareup.merchantimages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMerchantImageWorkflow_Factory implements Factory<RealMerchantImageWorkflow> {
  private final Provider<CuratedImage> curatedImageProvider;

  public RealMerchantImageWorkflow_Factory(Provider<CuratedImage> curatedImageProvider) {
    this.curatedImageProvider = curatedImageProvider;
  }

  @Override
  public RealMerchantImageWorkflow get() {
    // A new workflow is built per call; whether the CuratedImage is shared depends on what the
    // provider returns.
    return newInstance(curatedImageProvider.get());
  }

  public static RealMerchantImageWorkflow_Factory create(
      Provider<CuratedImage> curatedImageProvider) {
    return new RealMerchantImageWorkflow_Factory(curatedImageProvider);
  }

  public static RealMerchantImageWorkflow newInstance(CuratedImage curatedImage) {
    return new RealMerchantImageWorkflow(curatedImage);
  }
}
