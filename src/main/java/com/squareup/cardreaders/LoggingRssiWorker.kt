/*
 * Exposes RSSI readings as a workflow worker output. BUFFER retains every reading when the
 * consumer lags.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ble.ConnectionEvents
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class LoggingRssiWorker(
  private val events: ConnectionEvents
) : PublisherWorker<Int>() {
  /**
   * Any instance matches any other, so a running worker keeps its original events source.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>) = otherWorker is LoggingRssiWorker

  override fun runPublisher(): Flowable<Int> {
    return events.rssi
        .toFlowable(BackpressureStrategy.BUFFER)
  }
}
