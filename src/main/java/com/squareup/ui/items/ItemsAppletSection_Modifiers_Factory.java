/*
 * Factory for the Modifiers section. It holds a provider for account status settings, resolves it
 * on each get() call and passes the result to newInstance, which builds a new Modifiers. create
 * returns a new factory wrapping the provider.
 */
package com.squareup.ui.items;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.items.ItemsAppletSection.Modifiers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsAppletSection_Modifiers_Factory implements Factory<Modifiers> {
  private final Provider<AccountStatusSettings> settingsProvider;

  public ItemsAppletSection_Modifiers_Factory(Provider<AccountStatusSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override public Modifiers get() {
    return newInstance(settingsProvider.get());
  }

  public static ItemsAppletSection_Modifiers_Factory create(
      Provider<AccountStatusSettings> settingsProvider) {
    return new ItemsAppletSection_Modifiers_Factory(settingsProvider);
  }

  public static Modifiers newInstance(AccountStatusSettings settings) {
    return new Modifiers(settings);
  }
}
