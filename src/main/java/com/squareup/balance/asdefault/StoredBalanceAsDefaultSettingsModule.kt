/*
 * Module in the activity scope that republishes the settings' latest status, which may be null, as
 * its own injectable binding for activity-level consumers.
 */
package com.squareup.balance.asdefault

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import dagger.Provides

@ContributesTo(scope = ActivityScope::class) @dagger.Module object StoredBalanceAsDefaultSettingsModule {

    @Provides fun provideStoredBalanceStatus(
        storedBalanceAsDefaultSettings: StoredBalanceAsDefaultSettings
    ): StoredBalanceAsDefaultSettings.StoredBalanceStatus? {
        return storedBalanceAsDefaultSettings.latestStatusOrNull()
    }
}
