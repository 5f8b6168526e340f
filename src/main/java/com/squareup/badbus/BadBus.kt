package com.squareup.badbus

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * An app-wide event bus: each posted event goes at once, on the posting thread, to every current
 * subscriber of its type (or a supertype). Nothing is kept for later subscribers.
 */
@SingleIn(AppScope::class)
class BadBus @Inject constructor() : BadEventSink {
  private val relay = PublishRelay.create<Any>().toSerialized()

  override fun post(event: Any) {
    relay.accept(event)
  }

  /** The events posted from now on that are instances of [type]. */
  fun <T> events(type: Class<T>): Observable<T> = relay.ofType(type)
}
