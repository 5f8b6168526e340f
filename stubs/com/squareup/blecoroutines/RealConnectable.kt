// Stand-in for the maker's Bluetooth coroutines library's link to a reader. There is no radio to
// drive here, so it is a plain reader device at the connection's address: it comes into range,
// bonds, reports its comms versions, MTU, signal strength and serial number, keeps what the app
// writes and acknowledges each write, and hands the app whatever bytes it is given to send.
package com.squareup.blecoroutines

import com.squareup.cardreader.WirelessConnection
import com.squareup.tmn.TmnTimings
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class RealConnectable(
  private val dispatcher: CoroutineDispatcher,
  val wirelessConnection: WirelessConnection,
  @Suppress("UNUSED_PARAMETER") tmnTimings: TmnTimings
) : Connectable {
  /** Whether the reader can be reached; an auto-connect waits for it. */
  val inRange = MutableStateFlow(true)
  var bonded = false
  var commsVersion = byteArrayOf(1)
  var mtu = DEFAULT_MTU
  var rssi = -60
  var serialNumber = ""

  /** What the app wrote to the reader, in order. */
  val written: MutableList<ByteArray> = mutableListOf()

  private val toApp = MutableSharedFlow<ByteArray>(extraBufferCapacity = 64)
  private val intervals = MutableStateFlow(DEFAULT_CONNECTION_INTERVAL)
  private var link: Link? = null

  override suspend fun connect(autoConnect: Boolean): Connection = withContext(dispatcher) {
    if (!inRange.value) {
      if (!autoConnect) throw BleFailureException(BleFailure(Event.CONNECT))
      inRange.first { it }
    }
    Link().also { link = it }
  }

  /** The reader sends [data] to the app; dropped when no link is open. */
  fun send(data: ByteArray): Boolean = link?.let { toApp.tryEmit(data.copyOf()) } ?: false

  /** The reader changes the connection interval. */
  fun changeConnectionInterval(interval: Int) {
    intervals.value = interval
  }

  /** The link drops with the GATT [status], as when the reader goes out of range. */
  fun dropLink(status: Int) {
    link?.drop(status)
  }

  private inner class Link : Connection {
    private val closed = CompletableDeferred<Int>()
    private var acknowledged = 0

    override val isBonded: Boolean get() = bonded
    override val incoming: Flow<ByteArray> get() = toApp
    override val connectionInterval: Flow<Int> get() = intervals

    fun drop(status: Int) {
      closed.complete(status)
      if (link === this) link = null
    }

    private fun checkOpen(event: Event) {
      if (closed.isCompleted) throw BleFailureException(BleFailure(event))
    }

    override suspend fun createBond() {
      checkOpen(Event.CREATE_BOND)
      bonded = true
    }

    override suspend fun discoverServices() = checkOpen(Event.DISCOVER_SERVICES)

    override suspend fun readCommsVersion(): ByteArray {
      checkOpen(Event.READ_CHARACTERISTIC)
      return commsVersion.copyOf()
    }

    override suspend fun requestMtu(): Int {
      checkOpen(Event.REQUEST_MTU)
      return mtu
    }

    override suspend fun write(data: ByteArray) {
      checkOpen(Event.WRITE_CHARACTERISTIC)
      written += data.copyOf()
      acknowledged++
    }

    override suspend fun readAckVector(): Int {
      checkOpen(Event.READ_CHARACTERISTIC)
      return acknowledged
    }

    override suspend fun readRssi(): Int {
      checkOpen(Event.READ_RSSI)
      return rssi
    }

    override suspend fun readSerialNumber(): String {
      checkOpen(Event.READ_CHARACTERISTIC)
      return serialNumber
    }

    override suspend fun awaitDisconnection(): Int = closed.await()

    override fun close() = drop(GATT_SUCCESS)
  }

  private companion object {
    const val DEFAULT_MTU = 185
    const val DEFAULT_CONNECTION_INTERVAL = 24
    const val GATT_SUCCESS = 0
  }
}
