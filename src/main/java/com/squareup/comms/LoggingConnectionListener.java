/*
 * Wraps another ConnectionListener so that every message on a connection reaches subclass log
 * hooks. On connect, it first subscribes a receive logger to the connection's stream. It then
 * hands the delegate a proxy connection whose post logs each message and forwards it. Reader
 * payloads are decoded before logging, so the logs show the inner reader proto rather than opaque
 * bytes.
 */
package com.squareup.comms;

import com.squareup.comms.net.Device;
import com.squareup.comms.protos.buyer.ProcessMessageFromReader;
import com.squareup.comms.protos.seller.SendMessageToReader;
import com.squareup.wire.Message;

import io.reactivex.Observable;

/**
 * A {@link ConnectionListener} that provides basic logging of all
 * the sent and observed messages.
 */
public abstract class LoggingConnectionListener implements ConnectionListener {

  private final ConnectionListener delegate;

  public LoggingConnectionListener(ConnectionListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onConnected(final RemoteBusConnection connection, Device device) {
    // Subscribes before the delegate is notified, so messages emitted on the stream from this
    // point on are passed to the receive log.
    connection.observable().subscribe(message -> logRpcMessageReceived(unpack(message)));

    delegate.onConnected(new RemoteBusConnection() {
      @Override public void post(Message message) {
        // Logs before forwarding, so a message is logged even if the underlying post then throws.
        logRpcMessageSent(unpack(message));
        connection.post(message);
      }

      @Override public Observable<Message> observable() {
        return connection.observable();
      }
    }, device);
  }

  /**
   * Decoding can throw a RuntimeException from ProtoConverter when the embedded bytes are
   * malformed. For sent messages that happens before forwarding, so such a message is not posted.
   * Messages of any other type pass through unchanged.
   */
  private Message unpack(Message message) {
    if (message instanceof SendMessageToReader) {
      message = ProtoConverter.toReaderProto((SendMessageToReader) message);
    }
    if (message instanceof ProcessMessageFromReader) {
      message = ProtoConverter.toReaderProto((ProcessMessageFromReader) message);
    }
    return message;
  }

  protected abstract void logRpcMessageReceived(Message message);

  protected abstract void logRpcMessageSent(Message message);
}
