/*
 * Fields are only touched inside tasks on the IO thread, so they need no locking. start wires the
 * factory to a ConnectionFactoryListener, which adopts each new connection and closes the one it
 * replaces; each connection gets its own ConnectionListener, which tears that connection down and
 * requests another unless the channel is closed. The ChannelCallback hears onConnected and
 * onDisconnected for each transition.
 */
package com.squareup.comms.net;

import com.squareup.comms.common.IoThread;

import java.io.IOException;

import timber.log.Timber;

/**
 * A {@link Channel} has a single established connection at a time. It requests a connection when
 * started, tries to reconnect if an error occurs, and closes the existing connection if a new one
 * is opened.
 */
public final class Channel {
  private final IoThread ioThread;
  private final ConnectionFactory connectionFactory;
  /**
   * Set by start's task and used by the other paths, so start must precede them.
   */
  private ChannelCallback callback;
  private Connection connection;
  /**
   * Once true, new connections are closed on arrival and no reconnect is requested.
   */
  private boolean closed;

  public Channel(IoThread ioThread, ConnectionFactory connectionFactory) {
    this.connectionFactory = connectionFactory;
    this.ioThread = ioThread;
  }

  public void start(final ChannelCallback callback) {
    Timber.tag("Channel").d("Starting channel");
    ioThread.post(new Runnable() {
      @Override public void run() {
        Channel.this.callback = callback;
        connectionFactory.setCallback(
            Callbacks.serializedFactoryCallback(ioThread, new ConnectionFactoryListener()));
        connectionFactory.requestConnection();
        Timber.tag("Channel").d("Channel started");
      }
    });
  }

  /**
   * Closes the existing connection, the ConnectionFactory and the IO thread. Blocks until the IO
   * thread has finished.
   */
  public void close() {
    // Runs on the IO thread and waits, so the connection is closed before the IO thread itself is
    // shut down.
    ioThread.postAndWait(new Runnable() {
      @Override
      public void run() {
        Timber.tag("Channel").d("Closing channel: %s", connection);
        closed = true;
        connectionFactory.close();
        if (connection != null) {
          connection.close();
          connection = null;
          callback.onDisconnected();
        }
      }
    });
    ioThread.close();
    Timber.tag("Channel").d("Channel closed: %s", connection);
  }

  public void send(final byte[] buffer, final int offset, final int numBytes) {
    ioThread.post(new Runnable() {
      @Override public void run() {
        // Sending while disconnected reports through the callback rather than throwing, since this
        // runs later on the IO thread.
        if (connection == null) {
          callback.onError(new IOException("Can't send messages, not connected"));
        } else {
          connection.send(buffer, offset, numBytes);
        }
      }
    });
  }

  /**
   * Forces the currently connected instance to disconnect (if any) and reconnect.
   */
  public void disconnect() {
    Timber.tag("Channel").d("Disconnecting and reconnecting");
    ioThread.postAndWait(new Runnable() {
      @Override public void run() {
        // Nothing to cycle when closed or not yet connected; no reconnect is requested in either
        // case.
        if (closed) return;
        if (connection == null) return;

        connection.close();
        connection = null;
        callback.onDisconnected();
        connectionFactory.requestConnection();
      }
    });
  }

  private class ConnectionFactoryListener implements ConnectionFactory.Callback {
    @Override
    public void onNewConnection(Connection newConnection, Device remoteDevice) {
      Timber.tag("Channel").d("New connection established: %s", newConnection);
      if (closed) {
        newConnection.close();
        return;
      }
      // A newer connection replaces the current one, which is closed and reported as disconnected
      // before the new one is announced.
      if (connection != null) {
        Timber.tag("Channel").d("Closing connection: %s", connection);
        connection.close();
        callback.onDisconnected();
      }

      connection = newConnection;
      // Each connection gets a listener bound to it, so later events from a replaced connection
      // can be told apart in closeAndReconnect.
      connection.setCallback(Callbacks.serializedConnectionCallback(
          ioThread, new ConnectionListener(newConnection)));
      callback.onConnected(remoteDevice);
      // The connection is only started while the channel is open.
      if (!closed) {
        connection.start();
      }
    }
  }

  private class ConnectionListener implements ConnectionCallback {
    private Connection targetConnection;

    ConnectionListener(Connection targetConnection) {
      this.targetConnection = targetConnection;
    }

    @Override
    public void onReceive(final byte[] buffer, final int offset, final int numBytes) {
      callback.onReceive(buffer, offset, numBytes);
    }

    @Override
    public void onError(Exception e) {
      Timber.tag("Channel").d(
          "Error, closing connection: %s. Message: %s", connection, e.getMessage());
      closeAndReconnect();
    }

    @Override public void onDisconnect() {
      Timber.tag("Channel").d("Remote endpoint disconnected, closing connection: %s", connection);
      closeAndReconnect();
    }

    private void closeAndReconnect() {
      targetConnection.close();
      // Only the current connection triggers onDisconnected and a reconnect; a stale one that was
      // already replaced is just closed.
      if (connection == targetConnection) {
        connection = null;
        callback.onDisconnected();
        if (!closed) {
          connectionFactory.requestConnection();
        }
      }
    }
  }
}
