/*
 * Builds EstimateLoaderHelper around a single EstimateLoader, resolved from its provider on each
 * get and passed to newInstance.
 */
package com.squareup.invoices.estimates.history;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstimateLoaderHelper_Factory implements Factory<EstimateLoaderHelper> {
  /**
   * An EstimateLoader_Factory satisfies this Provider type, because Factory extends Provider.
   */
  private final Provider<EstimateLoader> loaderProvider;

  public EstimateLoaderHelper_Factory(Provider<EstimateLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public EstimateLoaderHelper get() {
    return newInstance(loaderProvider.get());
  }

  public static EstimateLoaderHelper_Factory create(Provider<EstimateLoader> loaderProvider) {
    return new EstimateLoaderHelper_Factory(loaderProvider);
  }

  public static EstimateLoaderHelper newInstance(EstimateLoader loader) {
    return new EstimateLoaderHelper(loader);
  }
}
