package com.squareup

import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import mortar.Scoped

/** What the app delegate needs of a login session's graph to start its scope. */
interface RegisterAppDelegateLoggedInComponent {
  fun loggedInScopeRunner(): LoggedInScopeRunner

  @ForScope(LoggedInScope::class) fun loggedInScopedItems(): Set<@JvmSuppressWildcards Scoped>
}
