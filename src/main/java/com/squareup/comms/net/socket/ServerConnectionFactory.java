/*
 * Listens for inbound TCP connections on an IoThread and hands each accepted socket to the
 * callback as a SocketConnection. requestConnection starts one Acceptor, and later calls do
 * nothing. The Acceptor binds a non-blocking ServerSocketChannel and registers it for accept
 * events; each ready event accepts one socket, reports it and registers again. If binding or a
 * registration fails, the listening channel is closed and a new Acceptor is scheduled with retry +
 * 1. close cancels the saved selection key, closes the listening channel and stops new acceptors.
 */
package com.squareup.comms.net.socket;

import com.squareup.comms.common.IoCompletion;
import com.squareup.comms.common.IoThread;
import com.squareup.comms.net.ConnectionFactory;
import com.squareup.comms.net.Device;
import com.squareup.util.Preconditions;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * A TCP ConnectionFactory that listens for incoming connections.
 */
public final class ServerConnectionFactory implements ConnectionFactory {

  private static final int MIN_RECONNECT_TIMEOUT_MS = 100;

  private final IoThread ioThread;
  private String host;
  private int port;
  private final int maxReconnectTimeoutMs;

  private Callback callback;
  private ServerSocketChannel listenSocket;
  private boolean started;
  private boolean closed;
  /**
   * Set only once the first accept event fires; until then close has no key to cancel.
   */
  private SelectionKey selectionKey;

  public ServerConnectionFactory(IoThread ioThread, String host, int port) {
    this(ioThread, host, port, 0);
  }

  public ServerConnectionFactory(
      IoThread ioThread,
      String host,
      int port,
      int maxReconnectTimeoutMs) {
    this.ioThread = ioThread;
    this.host = host;
    this.port = port;
    this.maxReconnectTimeoutMs = maxReconnectTimeoutMs;
  }

  /**
   * Each Acceptor keeps the callback current at its creation, so this must be called before
   * requestConnection.
   */
  @Override public void setCallback(Callback callback) {
    this.callback = callback;
  }

  @Override public void requestConnection() {
    // started is never reset, so this factory starts listening at most once.
    if (started) return;

    started = true;
    createAcceptor(0);
  }

  @Override public void close() {
    if (closed) return;
    closed = true;

    try {
      if (selectionKey != null) {
        selectionKey.cancel();
        selectionKey = null;
        // In NIO a cancelled key is only removed at the next selection, so a select is run before
        // the listening channel is closed.
        ioThread.selectNow();
      }
      if (listenSocket != null) {
        listenSocket.close();
        listenSocket = null;
      }
      Timber.tag("ServerConnectionFactory").d("Server connection factory shut down");
    } catch (IOException | ClosedSelectorException e) {
      throw new RuntimeException(e);
    }
  }

  private void createAcceptor(int retry) {
    if (closed) {
      Timber.tag("ServerConnectionFactory").d("Ignoring acceptor request, factory is closed");
      return;
    }

    // Same backoff as the client: with maxReconnectTimeoutMs 500, retry 2 waits 200 ms and retry 7
    // waits 500 ms; the default cap of 0 retries immediately.
    int delayMs = Math.min(maxReconnectTimeoutMs, retry * MIN_RECONNECT_TIMEOUT_MS);
    Acceptor acceptor = new Acceptor(retry, callback);

    ioThread.schedule(acceptor, delayMs, TimeUnit.MILLISECONDS);
  }

  private final class Acceptor implements Runnable {
    private final int retry;
    private final Callback callback;

    Acceptor(int retry, Callback callback) {
      this.retry = retry;
      this.callback = callback;
    }

    @Override public void run() {
      // An Acceptor scheduled before close runs to nothing, so it does not reopen the port.
      if (closed) return;

      try {
        InetSocketAddress localAddress = ServerConnectionFactory.this.host == null
            ? new InetSocketAddress(ServerConnectionFactory.this.port)
            : new InetSocketAddress(ServerConnectionFactory.this.host,
                ServerConnectionFactory.this.port);
        // Each attempt replaces the shared listenSocket field; the catch block closes the channel
        // of the attempt that failed.
        listenSocket = ServerSocketChannel.open();
        listenSocket.configureBlocking(false);
        listenSocket.socket().bind(localAddress);
        Timber.tag("ServerConnectionFactory")
            .d("Server starting on port: %d", listenSocket.socket().getLocalPort());
        postAccept();
      } catch (IOException e) {
        Timber.tag("ServerConnectionFactory")
            .d("Failed to start acceptor: [%s], retrying ...", e.getMessage());
        // Release the failed channel before retrying with a new one.
        if (listenSocket != null) {
          try {
            listenSocket.close();
          } catch (IOException ignore) {
          }
        }
        createAcceptor(retry + 1);
      }
    }

    @Override public String toString() {
      return String.format(Locale.US, "Acceptor[%d]: %s:%d", hashCode(), host, port);
    }

    private void postAccept() {
      // The selection key exists only once an event fires, so it is saved inside onReady rather
      // than here.
      ioThread.register(listenSocket, SelectionKey.OP_ACCEPT, new IoCompletion() {
        @Override public void onReady(SelectionKey key) throws IOException {
          Preconditions.checkState(key.interestOps() == SelectionKey.OP_ACCEPT,
              "Unexpected interest ops: %d", key.interestOps());
          selectionKey = key;
          SocketChannel socketChannel = listenSocket.accept();
          socketChannel.configureBlocking(false);
          callback.onNewConnection(new SocketConnection(ioThread, socketChannel), Device.VOID_DEVICE);
          // Each ready event accepts one connection, then registers again for the next.
          postAccept();
        }

        @Override public void onError(IOException e) {
          // After close the listening socket is already closed and cleared; nothing is rebuilt.
          if (closed) return;
          try {
            listenSocket.close();
          } catch (IOException ignore) {
          }
          // The counter carries on from this Acceptor's retry, so the delay grows after every
          // failure in the same factory.
          createAcceptor(retry + 1);
        }
      });
    }
  }
}
