package com.squareup.cardreaders

import com.squareup.cardreader.ble.ConnectionEvents
import com.squareup.cardreader.ble.ConnectionState
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/** The connection states of one state machine, starting with its current one. */
class ConnectionStateWorker(
  private val events: ConnectionEvents
) : PublisherWorker<ConnectionState>() {
  /** Only a worker over the same machine's events is the same work. */
  override fun doesSameWorkAs(otherWorker: Worker<*>) =
    otherWorker is ConnectionStateWorker && otherWorker.events === events

  override fun runPublisher(): Flowable<ConnectionState> =
    events.connectionState.toFlowable(BackpressureStrategy.BUFFER)
}
