/*
 * Builds a single-use RemoteBus. When a remote host is set it wraps a ClientConnectionFactory in a
 * Channel; otherwise it wraps a ServerConnectionFactory. Both paths pass that Channel, the
 * serializer and a health checker made from the same IoThread to RemoteBusImpl. The nested factory
 * supplies an X2Serializer and a new IoThread for each builder. Public settings must be changed
 * before build, because build reads them.
 */
package com.squareup.comms

import com.squareup.comms.common.IoThread
import com.squareup.comms.net.Channel
import com.squareup.comms.net.socket.ClientConnectionFactory
import com.squareup.comms.net.socket.ServerConnectionFactory
import com.squareup.comms.net.socket.SocketConnectionFailureListener
import com.squareup.comms.x2.X2Serializer
import com.squareup.util.StrictModeRelaxer

import javax.inject.Inject

/**
 * Used to build [RemoteBus] implementation.
 */
class RemoteBusBuilder(
  private val serializer: Serializer,
  private val localHost: String? = null,
  private val remoteHost: String? = null,
  private val port: Int,
  private val socketConnectionFailureListener: SocketConnectionFailureListener = SocketConnectionFailureListener.NoSocketConnectionErrorListener(),
  private val ioThread: IoThread
) {
  /**
   * This is set only after a bus is created, so a builder whose creation threw can still be used
   * again.
   */
  private var built = false
  /**
   * Build reads this and passes it the IoThread the bus runs on. The default returns an
   * X2NullHealthChecker.
   */
  var healthCheckerProvider: (IoThread) -> HealthChecker = { X2NullHealthChecker() }
  /**
   * Both connection factories receive this value. It defaults to 5000 ms.
   */
  var maxReconnectTimeoutMs = MAX_RECONNECT_TIMEOUT_MS

  fun build(): RemoteBus {
    check(!built) { "Should not share builder instances" }
    // Only remoteHost decides the role. The server path ignores socketConnectionFailureListener.
    val impl = if (remoteHost != null) createClientBuilder() else createServerBuilder()
    built = true
    return impl
  }

  private fun createServerBuilder(): RemoteBusImpl {
    val channelFactory = ServerConnectionFactory(ioThread, localHost, port, maxReconnectTimeoutMs)
    return Channel(ioThread, channelFactory).toRemoteBusImpl()
  }

  private fun createClientBuilder(): RemoteBusImpl {
    val channelFactory = ClientConnectionFactory(
        ioThread, localHost, remoteHost, port, maxReconnectTimeoutMs, socketConnectionFailureListener
    )

    return Channel(ioThread, channelFactory).toRemoteBusImpl()
  }

  private fun Channel.toRemoteBusImpl() =
    RemoteBusImpl(ioThread, this, serializer, healthCheckerProvider(ioThread))

  companion object {
    private const val MAX_RECONNECT_TIMEOUT_MS = 5_000
  }

  /**
   * Each call creates its own IoThread inside permitDiskReads, so builders from one factory do not
   * share a thread.
   */
  class RemoteBusBuilderFactory @Inject constructor(private val strictModeRelaxer: StrictModeRelaxer) {

    fun forServer(localHost: String?, port: Int): RemoteBusBuilder {
      return RemoteBusBuilder(
          serializer = X2Serializer(),
          localHost = localHost,
          port = port,
          ioThread = strictModeRelaxer.permitDiskReads { IoThread() }
      )
    }

    fun forClient(
      remoteHost: String,
      remotePort: Int,
      localHost: String?,
      socketConnectionFailureListener: SocketConnectionFailureListener = SocketConnectionFailureListener.NoSocketConnectionErrorListener()
    ): RemoteBusBuilder {
      return RemoteBusBuilder(
          serializer = X2Serializer(),
          localHost = localHost,
          remoteHost = remoteHost,
          port = remotePort,
          socketConnectionFailureListener = socketConnectionFailureListener,
          ioThread = strictModeRelaxer.permitDiskReads { IoThread() }
      )
    }

  }
}
