package com.squareup.cogs;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.CogsMigrationFlags;
import dagger.Module;
import dagger.Provides;

/** The catalog's migration switches, from the account's feature flags. */
@Module
public final class CogsMigrationFlagsModule {
  @Provides static CogsMigrationFlags cogsMigrationFlags(AccountStatusSettings settings) {
    return new CogsMigrationFlags(settings.shouldUseConnectCategories());
  }
}
