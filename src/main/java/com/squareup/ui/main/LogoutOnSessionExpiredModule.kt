/*
 * Binds LogoutOnSessionExpired into the set of Scoped objects tagged for LoggedInScope.
 */
package com.squareup.ui.main

import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
abstract class LogoutOnSessionExpiredModule {
  @Binds @IntoSet @ForScope(LoggedInScope::class) abstract fun bindLogoutOnSessionExpired(logout: LogoutOnSessionExpired): Scoped
}
