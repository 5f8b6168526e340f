package com.squareup.push

import io.reactivex.Completable
import io.reactivex.Observable

/** A push messaging service that the device registers with and receives messages from. */
interface PushService {
  /** The gateway that the server sends this service's messages through. */
  val pushGateway: PushGateway

  /** Registers with the service; emits each registration token it hands out. */
  fun enable(): Observable<PushServiceRegistration>

  fun disable(): Completable

  fun observeMessages(): Observable<PushServiceMessage>
}
