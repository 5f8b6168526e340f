/*
 * Runs a message bus over a Channel. start hands the channel a ChannelListener, and each
 * connection makes it reset the serializer and start the health checker. A health success or a
 * non-health-check message then moves the listener to HEALTHY. That step creates a fresh
 * RemoteBusConnectionImpl and passes it to the caller's listener. Outgoing posts are serialized
 * and sent on the io thread, and incoming messages the health checker does not claim go to the
 * current connection. A failed health check or a lost channel completes that connection and drops
 * it.
 */
package com.squareup.comms;

import com.squareup.comms.common.IoThread;
import com.squareup.comms.net.Callbacks;
import com.squareup.comms.net.Channel;
import com.squareup.comms.net.ChannelCallback;
import com.squareup.comms.net.Device;
import com.squareup.util.Preconditions;
import com.squareup.wire.Message;

import java.util.concurrent.Executor;

import timber.log.Timber;

/**
 * Wires together a {@link Channel} and {@link Serializer} in order to implement
 * {@link RemoteBus}. Connection callbacks are delivered through the {@link Executor}
 * passed to {@link #start}.
 */
public final class RemoteBusImpl implements RemoteBus, MessagePoster {
  private final IoThread ioThread;
  private final Channel channel;
  private final HealthChecker healthChecker;
  private final Serializer serializer;

  private boolean started = false;
  private Executor callbackExecutor;
  private ConnectionListener connectionListener;
  /**
   * Set each time the listener enters HEALTHY. Cleared when it leaves HEALTHY through onUnhealthy
   * or onDisconnected.
   */
  private RemoteBusConnectionImpl connection;
  /**
   * Kept from onConnected so later transitions to HEALTHY can report the device with the new
   * connection.
   */
  private Device device;

  public RemoteBusImpl(IoThread ioThread, Channel channel, Serializer serializer,
      HealthChecker healthChecker) {
    this.ioThread = ioThread;
    this.channel = channel;
    this.healthChecker = healthChecker;
    this.serializer = serializer;
  }

  @Override public void start(ConnectionListener connectionListener, Executor callbackExecutor) {
    // A second start throws here, before any field or the channel is touched.
    Preconditions.checkState(!started, "Duplicate call to start detected");
    Timber.tag("RemoteBusImpl").d("RemoteBusImpl starting");

    started = true;

    this.connectionListener =
        Callbacks.serializedConnectionListener(callbackExecutor, connectionListener);
    this.callbackExecutor = callbackExecutor;
    channel.start(new ChannelListener());
  }

  @Override public void stop() {
    // Stops the health checker and clears the listener on the io thread, blocking until done,
    // before the channel is closed.
    ioThread.postAndWait(new Runnable() {
      @Override public void run() {
        Timber.tag("RemoteBusImpl")
            .d("RemoteBusImpl stopping");
        healthChecker.stop();
        // With the listener cleared, onReceive drops incoming bytes from then on.
        connectionListener = null;
        callbackExecutor = null;
      }
    });
    channel.close();
  }

  @Override public void post(final Message message) {
    // Serializing and sending run on the io thread, so post returns before the bytes are written.
    // The connection posts through here because this class is its MessagePoster.
    ioThread.post(new Runnable() {
      @Override public void run() {
        byte[] bytes = serializer.serialize(message);
        channel.send(bytes, 0, bytes.length);
      }
    });
  }

  private enum State {
    START, CONNECTED, HEALTHY, UNHEALTHY, DISCONNECTED
  }

  private class ChannelListener implements ChannelCallback {
    /**
     * transitionTo accepts any move, so the checks at each call site decide which transitions
     * happen.
     */
    private State state = State.START;

    @Override public void onConnected(Device device) {
      RemoteBusImpl.this.device = device;
      transitionTo("RemoteBusImpl.onConnected", State.CONNECTED);

      // Bytes left over from an earlier connection would otherwise be taken as the start of this
      // connection's stream.
      serializer.reset();
      healthChecker.start(RemoteBusImpl.this,
          Callbacks.serializedHealthCheckerCallback(ioThread, new HealthChecker.Callback() {
            @Override public void onHealthy() {
              // A repeated onHealthy while already HEALTHY does nothing, so no second connection
              // is created.
              if (state != State.HEALTHY) {
                transitionTo("RemoteBusImpl.onHealthy", State.HEALTHY);
                connection = new RemoteBusConnectionImpl(RemoteBusImpl.this, callbackExecutor);
                connectionListener.onConnected(connection, device);
              }
            }

            @Override public void onUnhealthy() {
              if (state == State.HEALTHY) {
                transitionTo("RemoteBusImpl.onUnhealthy", State.UNHEALTHY);
                connection.onDisconnected();
                connection = null;
              }
              // The channel is disconnected on every unhealthy report, including one that comes
              // before the bus was ever healthy.
              channel.disconnect();
            }
          }));
    }

    @Override public void onDisconnected() {
      Timber.tag("RemoteBusImpl").d("RemoteBusImpl stopping HealthChecker from onDisconnected");
      healthChecker.stop();
      // Only a previous state of HEALTHY had a connection that needs completing.
      if (transitionTo("RemoteBusImpl.onDisconnected", State.DISCONNECTED) == State.HEALTHY) {
        connection.onDisconnected();
        connection = null;
      }
    }

    @Override public void onReceive(final byte[] buffer, final int offset, final int count) {
      if (connectionListener == null) {
        return;
      }
      for (Message message : serializer.consume(buffer, offset, count)) {
        // Messages the health checker claims never reach the connection and do not change the
        // state.
        if (healthChecker.tryConsumeMessage(RemoteBusImpl.this, message)) {
          continue;
        }
        // Any ordinary message shows the link works, so it promotes CONNECTED or UNHEALTHY
        // straight to HEALTHY without waiting for the health checker.
        if (state != State.HEALTHY) {
          transitionTo("RemoteBusImpl.onReceive", State.HEALTHY);
          connection = new RemoteBusConnectionImpl(RemoteBusImpl.this, callbackExecutor);
          connectionListener.onConnected(connection, device);
        }
        connection.onNext(message);
      }
    }

    @Override public void onError(Exception exception) {
      Timber.tag("RemoteBusImpl").e(exception, "Comms error");
    }

    /**
     * Returns the previous state so callers can act on the state they left.
     */
    private State transitionTo(String logTag, State newState) {
      Timber.tag("RemoteBusImpl").d("%s: %s -> %s", logTag, state, newState);
      State was = state;
      state = newState;
      return was;
    }
  }
}
