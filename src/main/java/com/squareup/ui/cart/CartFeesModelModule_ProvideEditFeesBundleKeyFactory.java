/*
 * Dagger factory for the edit-fees bundle key: get pulls a Gson from the injected provider and
 * passes it to the module's static provider method, while create and the static method let
 * generated components build or call it directly.
 */
package com.squareup.ui.cart;

import com.google.gson.Gson;
import com.squareup.BundleKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartFeesModelModule_ProvideEditFeesBundleKeyFactory implements Factory<BundleKey<CartFeesModel.EditFeesState>> {
  private final Provider<Gson> gsonProvider;

  public CartFeesModelModule_ProvideEditFeesBundleKeyFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BundleKey<CartFeesModel.EditFeesState> get() {
    return provideEditFeesBundleKey(gsonProvider.get());
  }

  public static CartFeesModelModule_ProvideEditFeesBundleKeyFactory create(
      Provider<Gson> gsonProvider) {
    return new CartFeesModelModule_ProvideEditFeesBundleKeyFactory(gsonProvider);
  }

  public static BundleKey<CartFeesModel.EditFeesState> provideEditFeesBundleKey(Gson gson) {
    // Throws if the module method returns null, so a null key never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(CartFeesModelModule.provideEditFeesBundleKey(gson));
  }
}
