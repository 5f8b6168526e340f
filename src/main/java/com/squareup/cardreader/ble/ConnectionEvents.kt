package com.squareup.cardreader.ble

import io.reactivex.Observable

/**
 * What a Bluetooth reader connection reports while it is up: the data and acknowledgements the
 * reader sends, the negotiated MTU, and the readings and device information the app logs.
 */
class ConnectionEvents(
  /** Bytes the reader wrote to its data characteristic. */
  val data: Observable<ByteArray>,
  /** The reader's acknowledgement vectors. */
  val ackVector: Observable<Int>,
  val mtu: Observable<Int>,
  val rssi: Observable<Int>,
  /** The connection interval, in units of 1.25 ms. */
  val connectionInterval: Observable<Int>,
  val loggingState: Observable<R12State>,
  /** What the reader's device information service says about it (such as its serial number). */
  val deviceInfo: Observable<DeviceInfo>,
  /** The connection's state; a new subscriber gets the current one first. */
  val connectionState: Observable<ConnectionState>
)
