/*
 * Exposes a connection's logging states as a workflow worker, buffering every state rather than
 * dropping any under backpressure.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ble.ConnectionEvents
import com.squareup.cardreader.ble.R12State
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/** The set-up steps one state machine goes through, as it logs them. */
class LoggingStateWorker(
  private val events: ConnectionEvents
) : PublisherWorker<R12State>() {
  /**
   * Same events instance means same work, so re-renders keep the running subscription.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>) =
    otherWorker is LoggingStateWorker && otherWorker.events === events

  override fun runPublisher(): Flowable<R12State> =
    events.loggingState.toFlowable(BackpressureStrategy.BUFFER)
}
