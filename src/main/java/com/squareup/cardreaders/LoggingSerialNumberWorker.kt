/*
 * Publishes only the serial number updates from the device info events as a workflow worker
 * output. Serials are buffered when the consumer lags.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ble.ConnectionEvents
import com.squareup.cardreader.ble.DeviceInfo
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class LoggingSerialNumberWorker(
  private val events: ConnectionEvents
) : PublisherWorker<DeviceInfo.Serial>() {
  override fun doesSameWorkAs(otherWorker: Worker<*>) = otherWorker is LoggingSerialNumberWorker

  override fun runPublisher(): Flowable<DeviceInfo.Serial> {
    // filter drops every other DeviceInfo kind, so cast only narrows the element type.
    return events.deviceInfo
        .filter { it is DeviceInfo.Serial }
        .cast(DeviceInfo.Serial::class.java)
        .toFlowable(BackpressureStrategy.BUFFER)
  }
}
