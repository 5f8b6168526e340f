/*
 * Turns the stream of BLE connection states into a workflow worker output and logs each change of
 * state for this connection id as it passes through.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ble.ConnectionEvents
import com.squareup.cardreader.ble.R12State
import com.squareup.cardreaders.logging.CardreadersEventLogger
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class LoggingBleStateChangedWorker(
  private val events: ConnectionEvents,
  private val cardreaderConnectionId: CardreaderConnectionId,
  private val cardreadersEventLogger: CardreadersEventLogger
) : PublisherWorker<R12State>() {
  /**
   * Any two instances count as the same work, whatever their constructor arguments. A running
   * worker is therefore kept rather than replaced by a new one with different events or a
   * different connection id.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>) =
      otherWorker is LoggingBleStateChangedWorker

  override fun runPublisher(): Flowable<R12State> {
    // Logs every transition from the previous state to the next one and emits the next state.
    return events.loggingState
      .scan { previous: R12State, next: R12State ->
        cardreadersEventLogger.logBleConnectionStateChange(cardreaderConnectionId, previous, next)
        // scan emits the first state without logging it. For states A, B, C it logs A to B and B
        // to C, and it emits A, B, C.
        next
      }
      .toFlowable(BackpressureStrategy.BUFFER)
  }
}
