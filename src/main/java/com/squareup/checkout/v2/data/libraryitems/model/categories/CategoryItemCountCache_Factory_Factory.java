/*
 * Supplies CategoryItemCountCache.Factory objects. Each one is built from a single
 * AccountStatusSettings taken from the provider at the moment get() is called.
 */
package com.squareup.checkout.v2.data.libraryitems.model.categories;

import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryItemCountCache_Factory_Factory implements Factory<CategoryItemCountCache.Factory> {
  private final Provider<AccountStatusSettings> settingsProvider;

  public CategoryItemCountCache_Factory_Factory(Provider<AccountStatusSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CategoryItemCountCache.Factory get() {
    // The settings provider is queried on every call, and a new Factory is constructed each time
    // rather than reused.
    return newInstance(settingsProvider.get());
  }

  public static CategoryItemCountCache_Factory_Factory create(
      Provider<AccountStatusSettings> settingsProvider) {
    return new CategoryItemCountCache_Factory_Factory(settingsProvider);
  }

  public static CategoryItemCountCache.Factory newInstance(AccountStatusSettings settings) {
    return new CategoryItemCountCache.Factory(settings);
  }
}
