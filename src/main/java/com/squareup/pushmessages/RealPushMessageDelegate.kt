/*
 * Turns raw push payloads into typed messages that subscribers can filter by class. On entering
 * its scope, it subscribes to the push service and parses each payload's data map on the
 * computation scheduler. It then wraps each parsed message with the payload's timing fields and
 * pushes it into a shared relay. observe and observeWithDetails only read from that relay, so
 * nothing reaches them before the scope is entered.
 */
package com.squareup.pushmessages

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.disposeOnExit
import com.squareup.push.PushService
import com.squareup.thread.Computation
import com.squareup.util.rx2.mapNotNull
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

/**
 * Implementation of a [PushMessageDelegate] that relays parsed messages through a [PublishRelay].
 * Parses raw push payloads into [PushMessage] data classes.
 */
@ContributesBinding(AppScope::class, PushMessageDelegate::class)
@SingleIn(AppScope::class)
class RealPushMessageDelegate @Inject constructor(
  private val pushService: @JvmSuppressWildcards PushService,
  @Computation private val scheduler: Scheduler
) : PushMessageDelegate, Scoped {

  /**
   * Hot relay with no replay: a subscriber only sees messages parsed after it subscribes. The
   * relay never emits completion or error to observers.
   */
  private val pushMessageRelay: PublishRelay<PushMessageDetails<PushMessage>> = PublishRelay.create()

  /**
   * The subscription is tied to the scope through disposeOnExit, so no teardown is needed in
   * onExitScope.
   */
  override fun onEnterScope(scope: MortarScope) {
    pushService.observeMessages()
        .observeOn(scheduler)
        // Parse the push message payloads into the PushMessage data classes.
        .mapNotNull {
          // Parse the PushMessage from the freeform map of params
          val theMessage = PushMessageOp.fromParams(it.data)
          // Logging runs before the null check, so payloads that fail to parse are still recorded.
          logPushMessage(theMessage)
          // A null parse result makes mapNotNull drop the payload, so it never reaches the relay.
          // Otherwise the message is paired with the server timestamp and both uptime readings
          // from the raw push.
          theMessage?.let { message ->
            PushMessageDetails(message, it.serverTimestamp, it.receivedByAppUptimeMillis,
                it.receivedByDeviceUptimeMillis)
          }
        }
        .subscribe(pushMessageRelay)
        .disposeOnExit(scope)
  }

  override fun onExitScope() {}

  /**
   * ofType matches by runtime class, so a subscriber asking for a supertype also receives its
   * subclasses.
   */
  override fun <T: PushMessage> observe(clazz: Class<T>): Observable<T> {
    return pushMessageRelay
        .map { it.message }
        .ofType(clazz)
  }

  /**
   * The cast is unchecked but holds, because the filter only passes details whose message is an
   * instance of clazz.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T: PushMessage> observeWithDetails(clazz: Class<T>): Observable<PushMessageDetails<T>> {
    return pushMessageRelay
        .filter { clazz.isInstance(it.message) }
        as Observable<PushMessageDetails<T>>
  }

  private fun logPushMessage(message: PushMessage?) {
    if (message != null) {
      Timber.tag("RealPushMessageDelegate")
          .d("[PUSH] Successfully parsed push message payload with type: %s.", message::class.java.name)
    } else {
      Timber.tag("RealPushMessageDelegate")
          .d("[PUSH] Failed to parse push message payload.")
    }
  }
}
