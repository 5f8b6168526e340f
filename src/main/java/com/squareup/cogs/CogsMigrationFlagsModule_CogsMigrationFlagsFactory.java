/*
 * Dagger factory for CogsMigrationFlags. Each get() pulls AccountStatusSettings from the provider
 * and passes it to CogsMigrationFlagsModule.cogsMigrationFlags. A null result from that method is
 * rejected by checkNotNullFromProvides instead of being injected.
 */
package com.squareup.cogs;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.CogsMigrationFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CogsMigrationFlagsModule_CogsMigrationFlagsFactory implements Factory<CogsMigrationFlags> {
  private final Provider<AccountStatusSettings> settingsProvider;

  public CogsMigrationFlagsModule_CogsMigrationFlagsFactory(Provider<AccountStatusSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CogsMigrationFlags get() {
    return cogsMigrationFlags(settingsProvider.get());
  }

  public static CogsMigrationFlagsModule_CogsMigrationFlagsFactory create(Provider<AccountStatusSettings> settingsProvider) {
    return new CogsMigrationFlagsModule_CogsMigrationFlagsFactory(settingsProvider);
  }

  /**
   * Static, so the flags can be built from settings directly, without a Provider.
   */
  public static CogsMigrationFlags cogsMigrationFlags(AccountStatusSettings settings) {
    return Preconditions.checkNotNullFromProvides(CogsMigrationFlagsModule.cogsMigrationFlags(settings));
  }
}
