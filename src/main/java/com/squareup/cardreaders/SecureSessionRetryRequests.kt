package com.squareup.cardreaders

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/** Asks every reader's secure session to try again (after the merchant tapped retry). */
@SingleIn(AppScope::class)
class SecureSessionRetryRequests @Inject constructor() {
  private val relay = PublishRelay.create<Unit>()

  /** Emits once per retry asked for. */
  val retryRequests: Observable<Unit> = relay.hide()

  fun retrySecureSession() {
    relay.accept(Unit)
  }
}
