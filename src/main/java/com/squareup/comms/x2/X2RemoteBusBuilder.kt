/*
 * Wraps a RemoteBusBuilder that has already been set up for client or server mode and adds
 * health-check and reconnect options before the bus is built. Callers get an instance from
 * X2RemoteBusBuilderFactory, set the public properties, then call build. build turns those
 * properties into a health-checker provider and passes it, together with any reconnect limit, to
 * the wrapped builder.
 */
package com.squareup.comms.x2

import com.squareup.comms.HealthChecker
import com.squareup.comms.RemoteBus
import com.squareup.comms.RemoteBusBuilder
import com.squareup.comms.X2NullHealthChecker
import com.squareup.comms.common.IoThread
import com.squareup.comms.net.socket.SocketConnectionFailureListener
import javax.inject.Inject

/**
 * Create a [RemoteBus] for X2 devices.
 */
class X2RemoteBusBuilder private constructor(private val remoteBusBuilder: RemoteBusBuilder) {

  /**
   * Whether the bus gets an [X2HealthChecker]; otherwise an [X2NullHealthChecker] is used.
   */
  var useHealthChecker = true

  /**
   * Interval passed to the [X2HealthChecker].
   */
  var healthCheckIntervalMs: Int? = null

  /**
   * Maximum time between connection attempts, applied to the bus only when set.
   */
  var maxReconnectTimeoutMs: Int? = null

  /**
   * Injectable entry point. The private constructor means every X2RemoteBusBuilder comes from
   * here.
   */
  class X2RemoteBusBuilderFactory @Inject constructor(
    private val remoteBusBuilderFactory: RemoteBusBuilder.RemoteBusBuilderFactory
  ) {

    fun forServer(
      localHost: String?,
      port: Int
    ): X2RemoteBusBuilder {
      // localHost is passed through unchanged, including null.
      return X2RemoteBusBuilder(remoteBusBuilderFactory.forServer(localHost, port))
    }

    fun forClient(
      remoteHost: String,
      remotePort: Int,
      localHost: String?,

      /**
       * Optional callback to notify calling code of socket connection failures.
       */
      socketConnectionFailureListener: SocketConnectionFailureListener =
          SocketConnectionFailureListener.NoSocketConnectionErrorListener()
    ): X2RemoteBusBuilder {
      return X2RemoteBusBuilder(
          remoteBusBuilderFactory.forClient(
              remoteHost, remotePort, localHost, socketConnectionFailureListener
          )
      )
    }
  }

  @Throws(Throwable::class)
  fun build(): RemoteBus {
    val healthCheckerProvider: (IoThread) -> HealthChecker

    // The branches are checked in order: an interval selects the interval constructor, otherwise
    // the default constructor is used. When useHealthChecker is false, any interval is ignored.
    healthCheckerProvider = when {
      useHealthChecker && healthCheckIntervalMs != null -> {
        { ioThread ->
          X2HealthChecker(ioThread, healthCheckIntervalMs!!)
        }
      }
      useHealthChecker -> {
        { ioThread ->
          X2HealthChecker(ioThread)
        }
      }
      else -> {
        { _ ->
          X2NullHealthChecker()
        }
      }
    }

    // The local copy lets the null check and the setter see one value of the mutable property.
    val maxReconnectTimeoutMs = maxReconnectTimeoutMs
    // apply changes the shared wrapped builder. When the timeout is null, the wrapped builder's
    // own setting is left as it was.
    return remoteBusBuilder.apply {
      setHealthCheckerProvider(healthCheckerProvider)
      if (maxReconnectTimeoutMs != null) {
        setMaxReconnectTimeoutMs(maxReconnectTimeoutMs)
      }
    }
        .build()
  }
}
