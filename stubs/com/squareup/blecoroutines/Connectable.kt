// Stand-in for the maker's Bluetooth coroutines library: something that a Bluetooth LE link can be
// opened to, and the open link, with each GATT step as a suspending call. A step that fails throws
// BleFailureException naming the step.
package com.squareup.blecoroutines

import kotlinx.coroutines.flow.Flow

interface Connectable {
  /**
   * Opens the link. With [autoConnect] it waits for the device to come into range; without, it
   * fails at once when the device can't be reached.
   */
  suspend fun connect(autoConnect: Boolean): Connection
}

/** An open link to a reader. */
interface Connection {
  /** True when the phone already holds a bond with the device. */
  val isBonded: Boolean

  /** Bytes the device sends on its data characteristic. */
  val incoming: Flow<ByteArray>

  /** The connection interval each time the device changes it, in units of 1.25 ms. */
  val connectionInterval: Flow<Int>

  suspend fun createBond()

  suspend fun discoverServices()

  /** Reads the comms versions the device supports. */
  suspend fun readCommsVersion(): ByteArray

  /** Negotiates the MTU and returns the one agreed. */
  suspend fun requestMtu(): Int

  suspend fun write(data: ByteArray)

  suspend fun readAckVector(): Int

  suspend fun readRssi(): Int

  suspend fun readSerialNumber(): String

  /** Suspends until the link drops and returns the GATT status it dropped with. */
  suspend fun awaitDisconnection(): Int

  /** Closes the link; [awaitDisconnection] then returns. */
  fun close()
}

/** A failed step, as [BleFailure] describes it. */
class BleFailureException(val failure: BleFailure) : Exception(failure.toString())
