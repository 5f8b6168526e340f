/*
 * Dagger factory for the tax-row flags bundle key, built the same way as the edit-fees factory but
 * delegating to the module's provideValuesBundleKey method.
 */
package com.squareup.ui.cart;

import com.google.gson.Gson;
import com.squareup.BundleKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartFeesModelModule_ProvideValuesBundleKeyFactory implements Factory<BundleKey<CartFeesModel.TaxRowsFlags>> {
  private final Provider<Gson> gsonProvider;

  public CartFeesModelModule_ProvideValuesBundleKeyFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BundleKey<CartFeesModel.TaxRowsFlags> get() {
    // Each call asks the provider for a Gson and builds a new key from it; the static method below
    // fails on a null result.
    return provideValuesBundleKey(gsonProvider.get());
  }

  public static CartFeesModelModule_ProvideValuesBundleKeyFactory create(
      Provider<Gson> gsonProvider) {
    return new CartFeesModelModule_ProvideValuesBundleKeyFactory(gsonProvider);
  }

  public static BundleKey<CartFeesModel.TaxRowsFlags> provideValuesBundleKey(Gson gson) {
    return Preconditions.checkNotNullFromProvides(CartFeesModelModule.provideValuesBundleKey(gson));
  }
}
