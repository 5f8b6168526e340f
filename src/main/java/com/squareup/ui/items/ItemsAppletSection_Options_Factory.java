/*
 * Factory for the Options section. It holds a provider for account status settings, resolves it on
 * each get() call and passes the result to newInstance, which builds a new Options. create returns
 * a new factory wrapping the provider.
 */
package com.squareup.ui.items;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.items.ItemsAppletSection.Options;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsAppletSection_Options_Factory implements Factory<Options> {
  private final Provider<AccountStatusSettings> settingsProvider;

  public ItemsAppletSection_Options_Factory(Provider<AccountStatusSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override public Options get() {
    return newInstance(settingsProvider.get());
  }

  public static ItemsAppletSection_Options_Factory create(
      Provider<AccountStatusSettings> settingsProvider) {
    return new ItemsAppletSection_Options_Factory(settingsProvider);
  }

  public static Options newInstance(AccountStatusSettings settings) {
    return new Options(settings);
  }
}
