/*
 * Adds the assignment provider and the settings implementation to the set of Scoped objects
 * qualified for the logged-in scope, binding each concrete class under the Scoped type so both
 * share the scope's enter and exit lifecycle.
 */
package com.squareup.balance.asdefault

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.multibindings.IntoSet
import mortar.Scoped

@ContributesTo(scope = LoggedInScope::class) @dagger.Module abstract class StoredBalanceAssignmentModule
    {

    @ForScope(LoggedInScope::class) @Binds @IntoSet abstract fun
        bindsStoredBalanceAssignmentProviderScoped(realStoredBalanceAssignmentRefresher:
        RealStoredBalanceAssignmentProvider): Scoped

    @ForScope(LoggedInScope::class) @Binds @IntoSet abstract fun
        provideStoredBalanceAsDefaultSettingsScoped(storedBalanceAsDefaultSettings:
        RealStoredBalanceAsDefaultSettings): Scoped
}
