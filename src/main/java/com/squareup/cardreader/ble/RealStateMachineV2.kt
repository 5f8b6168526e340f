/*
 * Runs one reader's Bluetooth link as a loop on the main dispatcher. Each pass opens the link step
 * by step (connect, bond if needed, discover services, read the comms version, negotiate the MTU),
 * carries data until the link drops, and then reports a Disconnected. With autoConnect, the loop
 * waits a second and tries again until disconnect is called. Each step publishes an R12State and
 * records a LoggingState, so a failure can say where it stopped. Behavior relays replay the latest
 * value to new subscribers, while publish relays drop values nobody hears.
 */
package com.squareup.cardreader.ble

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.blecoroutines.BleFailure
import com.squareup.blecoroutines.BleFailureException
import com.squareup.blecoroutines.Connectable
import com.squareup.blecoroutines.Connection
import com.squareup.blecoroutines.Event
import com.squareup.cardreader.ble.ConnectionState.LoggingState
import com.squareup.cardreader.ble.lock.BleLock
import com.squareup.thread.executor.MainThread
import io.reactivex.Single
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * The connection state machine of [StateMachineV2]. Its events are delivered on the main
 * dispatcher; the link's own calls run on the BLE dispatcher.
 */
internal class RealStateMachineV2(
  private val address: String,
  private val autoConnect: Boolean,
  private val mainThread: MainThread,
  mainDispatcher: CoroutineDispatcher,
  private val bleDispatcher: CoroutineDispatcher,
  private val connectable: Connectable,
  private val bleLock: BleLock
) : StateMachineV2 {
  private val scope = CoroutineScope(SupervisorJob() + mainDispatcher)

  private val data = PublishRelay.create<ByteArray>()
  private val ackVector = PublishRelay.create<Int>()
  private val mtu = PublishRelay.create<Int>()
  private val rssi = PublishRelay.create<Int>()
  private val connectionInterval = PublishRelay.create<Int>()
  /**
   * Starts at CREATED, so a subscriber that arrives before connect still gets a value.
   */
  private val loggingState = BehaviorRelay.createDefault(R12State.CREATED)
  private val deviceInfo = PublishRelay.create<DeviceInfo>()
  /**
   * Has no default, so subscribers hear nothing until connectOnce posts Connecting.
   */
  private val connectionState = BehaviorRelay.create<ConnectionState>()

  override val events = ConnectionEvents(
      data = data,
      ackVector = ackVector,
      mtu = mtu,
      rssi = rssi,
      connectionInterval = connectionInterval,
      loggingState = loggingState,
      deviceInfo = deviceInfo,
      connectionState = connectionState
  )

  /** Bytes to write, kept in order until the link takes them. */
  private val writes = Channel<ByteArray>(Channel.UNLIMITED)

  /**
   * Never reset to null, so connect succeeds only once per instance.
   */
  private var job: Job? = null
  /**
   * Volatile because readAckVector reads it on a bleDispatcher thread while the loop sets it and
   * disconnect clears it.
   */
  @Volatile private var connection: Connection? = null
  @Volatile private var negotiatedMtu: Int? = null
  /**
   * The last set-up step entered; failures and cancellations during set-up report it as
   * loggingStateAtDisconnection.
   */
  private var step = LoggingState.CONNECTING
  private var disconnectRequested = false

  override fun connect() {
    check(job == null) { "Already connecting to $address" }
    job = scope.launch {
      // One pass per link. Without autoConnect, the loop ends after the first Disconnected; with
      // it, a drop is reported and a new Connecting follows 1000 ms later.
      while (true) {
        val disconnected = connectOnce()
        connectionState.accept(disconnected)
        loggingState.accept(R12State.DISCONNECTED)
        if (!autoConnect || disconnectRequested) break
        delay(RECONNECT_DELAY_MS)
      }
    }
  }

  override fun disconnect() {
    // One-shot: a second call returns at once, and once the flag is set the loop never reconnects.
    if (disconnectRequested) return
    disconnectRequested = true
    val running = job ?: return
    val link = connection
    connection = null
    // If the loop has already ended, connectOnce's own Disconnected stands and nothing more is
    // posted.
    if (running.isActive) {
      running.cancel()
      loggingState.accept(R12State.DISCONNECTING)
      link?.close()
      // A link that had come up is reported as DISCONNECTING; a cancelled set-up reports the step
      // it was in, such as BONDING.
      connectionState.accept(
          ConnectionState.Disconnected(
              loggingStateAtDisconnection =
              if (link != null) LoggingState.DISCONNECTING else step
          )
      )
      loggingState.accept(R12State.DISCONNECTED)
    }
  }

  override fun writeData(data: ByteArray) {
    // Copied so the caller can reuse its array. trySend on an unlimited channel neither suspends
    // nor fails while the channel is open.
    writes.trySend(data.copyOf())
  }

  override fun readAckVector(): Single<Int> = rxSingle(bleDispatcher) {
    // With no live link, the Single fails with a READ_CHARACTERISTIC failure. A value that is read
    // is also emitted on the ackVector relay.
    val link = connection ?: throw BleFailureException(BleFailure(Event.READ_CHARACTERISTIC))
    link.readAckVector()
  }.doOnSuccess { ackVector.accept(it) }

  override fun readMtu() {
    // Emits nothing before the first MTU negotiation. After that, it re-sends the agreed value on
    // the main thread.
    val agreed = negotiatedMtu ?: return
    mainThread.execute { mtu.accept(agreed) }
  }

  /** Opens the link once and carries it until it drops; returns how it ended. */
  private suspend fun connectOnce(): ConnectionState.Disconnected {
    connectionState.accept(ConnectionState.Connecting(autoConnect))
    var link: Connection? = null
    try {
      // Only connecting, bonding and service discovery run under bleLock for this address; reading
      // the version and negotiating the MTU happen after the lock is released.
      link = bleLock.withLock(address) {
        // An auto-connect attempt waits as long as the reader takes to come into range. Any other
        // attempt gives up after 20 s with a TIMEOUT failure.
        val opened = step(R12State.WAITING_FOR_CONNECTION_TO_READER, LoggingState.CONNECTING,
            timed = !autoConnect) { connectable.connect(autoConnect) }
        // Assigned inside the lock so that a failure in bonding or discovery can still close the
        // opened link in the catch blocks.
        link = opened
        if (!opened.isBonded) {
          step(R12State.WAITING_FOR_BOND, LoggingState.BONDING) {
            try {
              opened.createBond()
            } catch (e: BleFailureException) {
              // Re-raised as CREATE_BOND_FAILED, keeping the GATT status, so that listeners can
              // tell a bond failure apart from other failures.
              throw BleFailureException(BleFailure(Event.CREATE_BOND_FAILED, e.failure.gattStatus))
            }
          }
        }
        step(R12State.WAITING_FOR_SERVICE_DISCOVERY, LoggingState.DISCOVERING_SERVICES) {
          opened.discoverServices()
        }
        opened
      }
      val open = link!!
      val commsVersion = step(R12State.WAITING_FOR_COMMS_VERSION, LoggingState.READING_VERSION) {
        open.readCommsVersion()
      }
      // An empty version ends the attempt as a SERVICE_CHARACTERISTIC_VERSION error before
      // connection; with autoConnect, the loop still retries.
      if (commsVersion.isEmpty()) {
        open.close()
        return ConnectionState.Disconnected(
            errorBeforeConnection = true,
            loggingStateAtDisconnection = step,
            connectionError = ConnectionState.ConnectionError(
                Error.SERVICE_CHARACTERISTIC_VERSION, "The reader reported no comms version"
            )
        )
      }
      val agreedMtu = step(R12State.WAITING_FOR_MTU, LoggingState.NEGOTIATING_MTU) {
        open.requestMtu()
      }
      negotiatedMtu = agreedMtu
      mtu.accept(agreedMtu)

      // Bytes queued for an earlier link are not for this one.
      while (writes.tryReceive().isSuccess) Unit
      // Set before the link is published, so any later failure counts as the drop of a live link
      // rather than a set-up failure.
      step = LoggingState.CONNECTED
      connection = open
      loggingState.accept(R12State.READY)
      connectionState.accept(ConnectionState.Connected(commsVersion))

      // The carriers run until awaitDisconnection returns the GATT status. They are then
      // cancelled, and the status goes into the Disconnected.
      val status = coroutineScope {
        val carriers = launch { carry(open) }
        val status = withContext(bleDispatcher) { open.awaitDisconnection() }
        carriers.cancel()
        status
      }
      connection = null
      return ConnectionState.Disconnected(
          disconnectStatus = status,
          loggingStateAtDisconnection = LoggingState.CONNECTED
      )
    } catch (e: TimeoutCancellationException) {
      // Must be caught before CancellationException, since TimeoutCancellationException is a
      // subclass of it. A timed-out step becomes a TIMEOUT failure instead of ending the loop.
      link?.close()
      return failedBeforeConnection(BleFailure(Event.TIMEOUT))
    } catch (e: CancellationException) {
      // On cancellation, disconnect has already closed a connected link, so only a half-open one
      // is closed here. Rethrowing ends the loop.
      if (step != LoggingState.CONNECTED) link?.close()
      throw e
    } catch (e: BleFailureException) {
      link?.close()
      connection = null
      return if (step == LoggingState.CONNECTED) {
        ConnectionState.Disconnected(
            disconnectStatus = e.failure.gattStatus,
            loggingStateAtDisconnection = LoggingState.CONNECTED,
            bleError = e.failure
        )
      } else {
        failedBeforeConnection(e.failure)
      }
    }
  }

  private fun failedBeforeConnection(failure: BleFailure) = ConnectionState.Disconnected(
      disconnectStatus = failure.gattStatus,
      errorBeforeConnection = true,
      loggingStateAtDisconnection = step,
      bleError = failure
  )

  /** Moves data both ways and reports the link's readings while it is up. */
  private suspend fun carry(link: Connection) = coroutineScope {
    launch { link.incoming.collect { data.accept(it) } }
    launch { link.connectionInterval.collect { connectionInterval.accept(it) } }
    launch {
      // Sends the bytes queued while this link is up, one at a time and in order, each on
      // bleDispatcher.
      for (bytes in writes) withContext(bleDispatcher) { link.write(bytes) }
    }
    launch {
      // RSSI and serial number are each read once per link. A failed read is only logged and does
      // not stop the other carriers.
      try {
        rssi.accept(withContext(bleDispatcher) { link.readRssi() })
        deviceInfo.accept(DeviceInfo.Serial(withContext(bleDispatcher) { link.readSerialNumber() }))
      } catch (e: BleFailureException) {
        Timber.tag("StateMachineV2").w("Reading %s's details failed: %s", address, e.failure)
      }
    }
  }

  /** Runs one set-up step on the BLE dispatcher, logging it and, if [timed], bounding its time. */
  private suspend fun <T> step(
    state: R12State,
    logging: LoggingState,
    timed: Boolean = true,
    block: suspend () -> T
  ): T {
    // Recorded before the block runs, so a failure inside the block is reported with this step.
    step = logging
    loggingState.accept(state)
    return withContext(bleDispatcher) {
      if (timed) withTimeout(STEP_TIMEOUT_MS) { block() } else block()
    }
  }

  private companion object {
    /**
     * 20 s bounds each timed set-up step; 1 s separates auto-connect attempts.
     */
    const val STEP_TIMEOUT_MS = 20_000L
    const val RECONNECT_DELAY_MS = 1_000L
  }
}
