/*
 * Adds RealPushServiceRegistrar to the set of Scoped objects qualified with the logged-in scope,
 * so it is tied to that scope's lifetime.
 */
package com.squareup.pushmessages

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
@ContributesTo(LoggedInScope::class)
abstract class PushMessageLoggedInModule {
  @Binds
  @IntoSet
  @ForScope(LoggedInScope::class)
  abstract fun bindScopedRealPushServiceRegistrar(
    registrar: RealPushServiceRegistrar
  ): Scoped
}
