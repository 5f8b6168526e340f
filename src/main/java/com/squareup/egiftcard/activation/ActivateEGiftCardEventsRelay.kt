package com.squareup.egiftcard.activation

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject

/**
 * Carries the events of the activation screens to the workflow. Each event comes with its place in
 * the order of events sent, so two equal events in a row stay two emissions.
 */
class ActivateEGiftCardEventsRelay @Inject constructor() {
  private val sequence = AtomicLong()
  private val relay = PublishRelay.create<Pair<ActivateEGiftCardEvent, Long>>()

  val events: Observable<Pair<ActivateEGiftCardEvent, Long>> = relay

  fun sendEvent(event: ActivateEGiftCardEvent) {
    relay.accept(event to sequence.getAndIncrement())
  }
}
