/*
 * Builds the V2 BLE connection state machine through BleDeviceModule with fakes that make it run
 * synchronously. The main thread runs posted and delayed work at once, both dispatchers are
 * Unconfined, and timing events are dropped. A recording BleLock lets the test see which address
 * connect locks on. The single test connects, reads the MTU, writes twice and checks the ack
 * count. It then disconnects and checks the recorded logging state and that reading acks now
 * errors.
 */
package com.squareup.cardreader.ble

import android.bluetooth.BluetoothDevice
import com.squareup.cardreader.WirelessConnection
import com.squareup.cardreader.ble.lock.BleLock
import com.squareup.thread.executor.MainThread
import com.squareup.tmn.TmnTimings
import com.squareup.tmn.What
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BleDeviceModuleStateMachineTest {
  /**
   * Stands in for an LE reader with no BluetoothDevice behind it. Its address is what the lock is
   * expected to receive.
   */
  private val connection = object : WirelessConnection {
    override fun getName() = "Reader 1"
    override fun getAddress() = "00:11:22:33:44:55"
    override fun getType() = BluetoothDevice.DEVICE_TYPE_LE
    override fun getBluetoothDevice(): BluetoothDevice? = null
  }
  private val mainThread = object : MainThread {
    override fun execute(command: Runnable) = command.run()
    override fun post(runnable: Runnable) = runnable.run()
    // Runs delayed work at once and ignores delayMs, so any delay the state machine schedules
    // elapses immediately.
    override fun executeDelayed(runnable: Runnable, delayMs: Long) = runnable.run()
    override fun cancel(runnable: Runnable?) = Unit
  }
  private val tmnTimings = object : TmnTimings {
    override fun event(what: What) = Unit
    override fun tapped() = Unit
  }
  private val lockedAddresses = mutableListOf<String>()
  /**
   * Records the address and runs the block directly. The test can then check that connect locked
   * exactly once, on this reader's address.
   */
  private val bleLock = object : BleLock {
    override suspend fun <T> withLock(address: String, block: suspend () -> T): T {
      lockedAddresses += address
      return block()
    }
  }

  @Test fun connectsCarriesDataAndDisconnects() {
    val stateMachine = BleDeviceModule(connection, BleConnectType.CONNECT_IMMEDIATELY)
        .provideBleConnectionStateMachineV2(
            RuntimeEnvironment.getApplication(), mainThread, Dispatchers.Unconfined,
            Dispatchers.Unconfined, tmnTimings, bleLock
        )
    // Subscribed before connect, so the states emitted while connecting are captured in order.
    val states = stateMachine.events.connectionState.test()
    val mtus = stateMachine.events.mtu.test()

    stateMachine.connect()

    assertEquals(listOf(connection.address), lockedAddresses)
    // The first state is Connecting(false). The second is Connected, carrying a one-byte comms
    // version of 1.
    assertEquals(ConnectionState.Connecting(false), states.values()[0])
    val connected = states.values()[1] as ConnectionState.Connected
    assertArrayEquals(byteArrayOf(1), connected.commsVersion)
    stateMachine.readMtu()
    // mtus was subscribed before connect, so this counts every value emitted so far, including any
    // sent while connecting. Two values of 185 are expected.
    assertEquals(listOf(185, 185), mtus.values())

    // Each write the reader takes is acknowledged.
    stateMachine.writeData(byteArrayOf(7, 8))
    stateMachine.writeData(byteArrayOf(9))
    // readAckVector is a Single. After these two writes it yields an ack count of 2.
    assertEquals(2, stateMachine.readAckVector().blockingGet())

    stateMachine.disconnect()
    // The last state after disconnect is Disconnected, which records that the machine was
    // DISCONNECTING when the link ended.
    val disconnected = states.values().last() as ConnectionState.Disconnected
    assertEquals(ConnectionState.LoggingState.DISCONNECTING, disconnected.loggingStateAtDisconnection)
    // Once disconnected, reading acks is expected to fail with an error instead of giving a count.
    assertTrue(stateMachine.readAckVector().test().errorCount() == 1)
  }
}
