/*
 * Dagger module that adds the cart fees model's session to the activity-scoped set of Bundlers and
 * supplies the two JSON bundle keys it saves state under. Each key is named after the fully
 * qualified name of its state class.
 */
package com.squareup.ui.cart;

import com.google.gson.Gson;
import com.squareup.BundleKey;
import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.ForScope;
import com.squareup.gson.RegisterGson;
import com.squareup.gson.SimpleGson;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import mortar.bundler.Bundler;

@dagger.Module
public abstract class CartFeesModelModule {
  @Binds @ForScope(ActivityScope.class) @IntoSet
  abstract Bundler bindCartFeesModelSessionBundler(CartFeesModel.Session multipleBundleService);

  @Provides static BundleKey<CartFeesModel.TaxRowsFlags> provideValuesBundleKey(
      @SimpleGson Gson gson) {
    return BundleKey.json(gson, CartFeesModel.TaxRowsFlags.class.getName(),
        CartFeesModel.TaxRowsFlags.class);
  }

  /**
   * Unlike the tax-row key, this key serializes with the RegisterGson-qualified Gson.
   */
  @Provides static BundleKey<CartFeesModel.EditFeesState> provideEditFeesBundleKey(
      @RegisterGson Gson gson) {
    return BundleKey.json(gson, CartFeesModel.EditFeesState.class.getName(),
        CartFeesModel.EditFeesState.class);
  }
}
