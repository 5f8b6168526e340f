/*
 * Supplies preset X2RemoteBusBuilders that differ only in host choice: IP buses take a caller's
 * remote host or listen with a null host, and USB buses use fixed hostnames. All presets share
 * PORT, so a client preset and a server preset reach each other. createNoopBus returns a bus that
 * does nothing.
 */
package com.squareup.comms.x2

import com.squareup.comms.RemoteBus
import com.squareup.comms.ConnectionListener
import com.squareup.comms.net.socket.SocketConnectionFailureListener
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Creates pre-configured [X2RemoteBusBuilder]s for x2 devices.
 *
 * @see X2RemoteBusBuilder
 */
class X2RemoteBusBuilders @Inject constructor(
  private val x2RemoteBusBuilderFactory: X2RemoteBusBuilder.X2RemoteBusBuilderFactory
) {

  /**
   * start and stop do nothing, so the connection listener is never called and the executor is
   * never used.
   */
  fun createNoopBus(): RemoteBus = object : RemoteBus {
    override fun start(
      connectionListener: ConnectionListener,
      callbackExecutor: Executor
    ) {
    }

    override fun stop() {
    }

  }

  /**
   * No local host is given, so the client does not pick a local address.
   */
  fun createClientIpBus(remoteHost: String): X2RemoteBusBuilder =
    x2RemoteBusBuilderFactory.forClient(remoteHost, PORT, null)

  fun createServerIpBus(): X2RemoteBusBuilder =
    x2RemoteBusBuilderFactory.forServer(null, PORT)

  /**
   * The listener must be non-null. A null argument throws at the !! before the factory is reached.
   */
  fun createClientUsbBus(
    socketConnectionFailureListener: SocketConnectionFailureListener?
  ): X2RemoteBusBuilder = x2RemoteBusBuilderFactory.forClient(
      USB_BFD_HOSTNAME, PORT, USB_SFD_HOSTNAME, socketConnectionFailureListener!!
  )

  /**
   * Listens on the same hostname that createClientUsbBus connects to, on the same port.
   */
  fun createServerUsbBus(): X2RemoteBusBuilder =
    x2RemoteBusBuilderFactory.forServer(USB_BFD_HOSTNAME, PORT)

  companion object {
    /**
     * Address of the host machine's loopback interface as seen from inside the Android emulator.
     */
    const val ANDROID_EMULATOR_HOST_IP = "10.0.2.2"

    /** Loopback address. */
    const val LOCALHOST_IP = "127.0.0.1"
    // Shared by every preset. Changing it moves clients and servers together.
    private const val PORT: Int = 10001
    private const val USB_BFD_HOSTNAME = "bfd.local"
    private const val USB_SFD_HOSTNAME = "sfd.local"
  }
}
