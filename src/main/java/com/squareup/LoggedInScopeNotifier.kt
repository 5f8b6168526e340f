package com.squareup

import io.reactivex.Observable

/** Tells when a login session's scope has been entered and its services registered. */
interface LoggedInScopeNotifier {
  fun onLoggedIn(): Observable<Unit>
}
