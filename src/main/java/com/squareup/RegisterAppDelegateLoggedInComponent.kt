package com.squareup

/** What the app delegate needs of a login session's graph to start its scope. */
interface RegisterAppDelegateLoggedInComponent {
  fun loggedInScopeRunner(): LoggedInScopeRunner
}
