package com.squareup.cardreader.ble

import io.reactivex.Single

/**
 * Runs one Bluetooth LE reader's connection: opens the link, bonds, discovers the reader's
 * services, reads its comms version and negotiates the MTU, then carries data both ways until the
 * link drops or [disconnect] is called. What happens is reported through [events].
 */
interface StateMachineV2 {
  val events: ConnectionEvents

  /** Starts connecting; an auto-connecting machine reconnects each time the link drops. */
  fun connect()

  /** Drops the link and stops reconnecting. */
  fun disconnect()

  /** Writes [data] to the reader's data characteristic. */
  fun writeData(data: ByteArray)

  /** Reads the reader's acknowledgement vector. */
  fun readAckVector(): Single<Int>

  /** Reports the negotiated MTU again through [ConnectionEvents.mtu]. */
  fun readMtu()
}
