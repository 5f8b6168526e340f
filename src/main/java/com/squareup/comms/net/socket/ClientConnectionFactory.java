/*
 * Opens outbound TCP connections from an IoThread and keeps retrying failed attempts with a
 * growing delay. requestConnection schedules a Connector, which opens a SocketChannel and records
 * it in pendingChannels. The Connector then either connects and hands the channel to the callback
 * as a non-blocking SocketConnection, or closes and removes it and schedules a new Connector with
 * retry + 1. close sets the closed flag and closes every pending channel, and createConnector
 * checks that flag before scheduling. setCallback must come before requestConnection, because each
 * Connector keeps the callback it was built with.
 */
package com.squareup.comms.net.socket;

import com.squareup.comms.common.IoThread;
import com.squareup.comms.net.ConnectionFactory;
import com.squareup.comms.net.Device;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * A TCP ConnectionFactory that connects to a server.
 */
public final class ClientConnectionFactory implements ConnectionFactory {

    /**
     * Timeout for the blocking connect in Connector.run; a server that does not answer within it
     * raises an IOException, which leads to a retry.
     */
    private static final int CONNECT_TIMEOUT_MS = 1000;

    /**
     * Delay added per retry, capped by maxReconnectTimeoutMs: with a cap of 1000, retry 3 waits
     * 300 ms and retry 15 waits 1000 ms.
     */
    private static final int MIN_RECONNECT_TIMEOUT_MS = 100;

    private final String localHost;
    private final String remoteHost;
    private final int remotePort;
    private final int maxReconnectTimeoutMs;
    /**
     * Channels opened by a Connector that are not yet owned by a SocketConnection; close closes
     * whatever is still listed here.
     */
    private final List<SocketChannel> pendingChannels;
    private final IoThread ioThread;
    private Callback callback;
    private boolean closed;
    private final SocketConnectionFailureListener socketConnectionFailureListener;

    public ClientConnectionFactory(IoThread ioThread, String clientHost, String serverHost,
        int serverPort) {
        // A maximum reconnect timeout of 0 makes min(0, retry * 100) zero, so every retry runs
        // without delay.
        this(ioThread, clientHost, serverHost, serverPort, 0,
                new SocketConnectionFailureListener.NoSocketConnectionErrorListener()
        );
    }

    public ClientConnectionFactory(IoThread ioThread, String clientHost, String serverHost,
                                   int serverPort, int maxReconnectTimeoutMs,
                                   SocketConnectionFailureListener socketConnectionFailureListener) {
        this.ioThread = ioThread;
        this.pendingChannels = new ArrayList<>();

        this.localHost = clientHost;
        this.remoteHost = serverHost;
        this.remotePort = serverPort;
        this.maxReconnectTimeoutMs = maxReconnectTimeoutMs;
        this.socketConnectionFailureListener  = socketConnectionFailureListener;
    }

    @Override
    public void setCallback(Callback callback) {
        checkNotClosed();
        this.callback = callback;
    }

    @Override
    public void requestConnection() {
        checkNotClosed();
        Timber.tag("ClientConnectionFactory").d("Client, new connection requested");
        // Retry 0 always has a delay of 0, so the first attempt is scheduled immediately.
        createConnector(0);
    }

    @Override
    public void close() {
        if (closed) return;

        closed = true;

        try {
            for (SocketChannel channel : pendingChannels) {
                channel.close();
            }
            Timber.tag("ClientConnectionFactory").d("Client connection factory shut down");
        } catch (IOException e) {
            // An IOException from any channel stops the loop and is rethrown unchecked; closed is
            // already true, so a second close does nothing.
            throw new RuntimeException(e);
        }
    }

    /**
     * Schedules one connection attempt; it is called from requestConnection and again from a
     * failed Connector, which makes the retries a chain with no limit in this code. Only close
     * ends the chain.
     */
    private void createConnector(int retry) {
        if (closed) {
            Timber.tag("ClientConnectionFactory").d("Ignoring connnection request, factory is closed");
            return;
        }

        int delayMs = Math.min(maxReconnectTimeoutMs, retry * MIN_RECONNECT_TIMEOUT_MS);
        // The Connector opens its channel and lists it in pendingChannels on the calling thread,
        // before it is scheduled, so a close in between still closes it.
        Connector connector = new Connector(retry, callback);

        ioThread.schedule(connector, delayMs, TimeUnit.MILLISECONDS);
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("The factory is closed!");
        }
    }

    private final class Connector implements Runnable {

        private final int retry;
        private final Callback callback;
        private final SocketChannel socket;

        Connector(int retry, Callback callback) {
            this.retry = retry;
            this.callback = callback;

            try {
                this.socket = SocketChannel.open();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            pendingChannels.add(socket);
        }

        @Override
        public void run() {
            try {
                InetSocketAddress localAddress;
                // A null client host binds to the wildcard address; in both cases port 0 lets the
                // system pick the local port.
                if (localHost == null) {
                    localAddress = new InetSocketAddress(0);
                } else {
                    localAddress = new InetSocketAddress(localHost, 0);
                }

                InetSocketAddress remoteAddress = new InetSocketAddress(remoteHost, remotePort);
                Timber.tag("ClientConnectionFactory")
                    .v("Binding client to: %s, connecting to %s, retry: %d", localAddress,
                        remoteAddress, retry);
                socket.socket().bind(localAddress);
                // This blocking connect needs the channel still in blocking mode, so it must come
                // before configureBlocking(false).
                socket.socket().connect(remoteAddress, CONNECT_TIMEOUT_MS);
                // The channel becomes non-blocking only after connecting, so SocketConnection can
                // register it with the IoThread's selector.
                socket.configureBlocking(false);
                callback.onNewConnection(new SocketConnection(ioThread, socket), Device.VOID_DEVICE);

                // Socket is now held by the connection, so it is no longer pending.
                pendingChannels.remove(socket);
            } catch (IOException e) {
                Timber.tag("ClientConnectionFactory")
                    .v("Client connection failure (%s), attempting reconnect", e.toString());
                // The listener gets the failed attempt's retry number, for example 0 for the first
                // attempt.
                socketConnectionFailureListener.onError(e.toString(), retry);
                try {
                    socket.close();
                } catch (IOException ignore) {
                }

                pendingChannels.remove(socket);
                // The next attempt waits min(maxReconnectTimeoutMs, (retry + 1) * 100) ms.
                createConnector(retry + 1);
            }
        }

        @Override
        public String toString() {
            // The hash code tells apart the Connectors that successive retries create.
            return String.format(Locale.US, "Connector[%d]: %s -> %s:%d", hashCode(), localHost,
                remoteHost, remotePort);
        }
    }
}
