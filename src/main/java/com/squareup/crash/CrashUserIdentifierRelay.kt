package com.squareup.crash

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Carries who crash reports are about (the user's token, or the device's id while logged out)
 * from where it is known to the crash reporter.
 */
@SingleIn(AppScope::class)
class CrashUserIdentifierRelay @Inject constructor() {
  private val identifier = BehaviorRelay.create<String>()

  fun updateUserIdentifier(userIdentifier: String) {
    identifier.accept(userIdentifier)
  }

  /** The latest identifier, then each new one. */
  fun getUserIdentifier(): Observable<String> = identifier.distinctUntilChanged()
}
