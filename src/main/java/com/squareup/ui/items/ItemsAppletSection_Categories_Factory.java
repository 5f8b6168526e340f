/*
 * Factory for the Categories section. It holds a provider for account status settings, resolves it
 * each time get() is called and passes the result to newInstance, so every call builds a new
 * Categories. create returns a new factory around the provider.
 */
package com.squareup.ui.items;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.items.ItemsAppletSection.Categories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsAppletSection_Categories_Factory implements Factory<Categories> {
  private final Provider<AccountStatusSettings> settingsProvider;

  public ItemsAppletSection_Categories_Factory(Provider<AccountStatusSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override public Categories get() {
    return newInstance(settingsProvider.get());
  }

  public static ItemsAppletSection_Categories_Factory create(
      Provider<AccountStatusSettings> settingsProvider) {
    return new ItemsAppletSection_Categories_Factory(settingsProvider);
  }

  public static Categories newInstance(AccountStatusSettings settings) {
    return new Categories(settings);
  }
}
