/*
 * Dagger factory for StringSetPreferenceAdapter: each get() fetches a Gson from the provider and
 * builds a new adapter through newInstance.
 */
package com.squareup.settings;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringSetPreferenceAdapter_Factory implements Factory<StringSetPreferenceAdapter> {
  private final Provider<Gson> gsonProvider;

  public StringSetPreferenceAdapter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public StringSetPreferenceAdapter get() {
    return newInstance(gsonProvider.get());
  }

  public static StringSetPreferenceAdapter_Factory create(Provider<Gson> gsonProvider) {
    return new StringSetPreferenceAdapter_Factory(gsonProvider);
  }

  public static StringSetPreferenceAdapter newInstance(Gson gson) {
    return new StringSetPreferenceAdapter(gson);
  }
}
