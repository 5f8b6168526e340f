package com.squareup.server

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Where the server's verdict that the session has expired is posted, and where the code that
 * signs the user out hears of it.
 */
@SingleIn(AppScope::class)
class SessionExpiredHandler @Inject constructor() {
  private val expired = PublishRelay.create<Unit>()

  /** Each expiry posted from now on. */
  fun sessionExpired(): Observable<Unit> = expired

  fun postSessionExpired() {
    expired.accept(Unit)
  }
}
