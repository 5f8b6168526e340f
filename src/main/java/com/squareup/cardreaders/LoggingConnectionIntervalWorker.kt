/*
 * Exposes the BLE connection interval values as a workflow worker output. BUFFER keeps every value
 * when the consumer falls behind.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ble.ConnectionEvents
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class LoggingConnectionIntervalWorker(
  private val events: ConnectionEvents
) : PublisherWorker<Int>() {
  /**
   * Any other instance counts as the same work, so a running worker is not restarted for a new
   * events source.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>) =
      otherWorker is LoggingConnectionIntervalWorker

  override fun runPublisher(): Flowable<Int> {
    return events.connectionInterval
        .toFlowable(BackpressureStrategy.BUFFER)
  }
}
