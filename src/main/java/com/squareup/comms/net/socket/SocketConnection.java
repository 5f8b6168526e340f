/*
 * Wraps a non-blocking SocketChannel as a Connection and does its reads and writes on the
 * IoThread. send posts a task that writes at once when nothing is queued and queues what is left.
 * postReadAndWrite registers for reads, plus writes while the queue holds data. Each ready event
 * drains the queue in order, reads once into a shared buffer that goes to the callback, and
 * registers again. start begins this loop, and close shuts down and closes the channel on the
 * IoThread and waits for it.
 */
package com.squareup.comms.net.socket;

import com.squareup.comms.common.IoCompletion;
import com.squareup.comms.common.IoThread;
import com.squareup.comms.net.Connection;
import com.squareup.comms.net.ConnectionCallback;
import com.squareup.util.Preconditions;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.ArrayDeque;
import java.util.Queue;

import timber.log.Timber;

final class SocketConnection implements Connection {
  /**
   * One read gives at most 2,000,000 bytes, and data arrives as the socket yields it, with no
   * message framing.
   */
  private static final int BUFFER_SIZE = 2000000;

  private final IoThread ioThread;
  private final SocketChannel socket;
  /**
   * Buffers not yet fully written, kept in send order and touched only on the IoThread.
   */
  private final Queue<ByteBuffer> sendQueue;
  private ConnectionCallback callback;
  private final ByteBuffer readBuffer;

  SocketConnection(IoThread ioThread, SocketChannel channel) {
    this.ioThread = ioThread;
    this.socket = channel;
    this.sendQueue = new ArrayDeque<>();
    // Events that come before setCallback go to this no-op callback.
    this.callback = new ConnectionCallback.Null();
    this.readBuffer = ByteBuffer.allocate(BUFFER_SIZE);
  }

  @Override public void setCallback(ConnectionCallback callback) {
    this.callback = callback;
  }

  @Override public void start() {
    Timber.tag("SocketConnection").d("Starting read loop");
    postReadAndWrite();
  }

  @Override public void send(final byte[] buffer, final int offset, final int count) {
    ioThread.post(new Runnable() {
      @Override public void run() {
        // ByteBuffer.wrap does not copy, so the caller's array must stay unchanged until its bytes
        // are written.
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer, offset, count);

        // Writing directly while older data is queued would put these bytes ahead of it, so a
        // non-empty queue means append only.
        if (sendQueue.isEmpty()) {
          try {
            socket.write(byteBuffer);
          } catch (IOException e) {
            callback.onError(e);
            return;
          }
        }

        // After a partial write, the rest of the buffer is queued and write interest is registered
        // to finish it later.
        if (byteBuffer.remaining() > 0) {
          sendQueue.offer(byteBuffer);
          postReadAndWrite();
        }
      }
    });
  }

  @Override public void close() {
    // postAndWait blocks the caller until the shutdown has run on the IoThread, so close does not
    // race the I/O callbacks.
    ioThread.postAndWait(() -> {
      try {
        socket.socket().shutdownInput();
        socket.socket().shutdownOutput();
      } catch (IOException ignored) {
        // Shutdown failures are ignored; the socket is closed regardless.
      } finally {
        try {
          socket.close();
        } catch (IOException ignored) {
        }
      }

      // Inside the lambda, this is the SocketConnection, so the log shows the socket's
      // description.
      Timber.tag("SocketConnection").d("SocketConnection closed: %s", this);
    });
  }

  @Override public String toString() {
    return socket.socket().toString();
  }

  private void postReadAndWrite() {
    // Write interest is asked for only when data is queued; asking for it on an empty queue would
    // fire events all the time.
    ioThread.register(socket, sendQueue.isEmpty() ? SelectionKey.OP_READ
                : SelectionKey.OP_READ | SelectionKey.OP_WRITE,
        new IoCompletion() {
          @Override public void onReady(SelectionKey key) throws IOException {
            Preconditions.checkState(key.isReadable() || key.isWritable(),
                "Unexpected interest ops: %d", key.interestOps());

            if (key.isValid() && key.isWritable()) {
              while (!sendQueue.isEmpty()) {
                ByteBuffer buffer = sendQueue.peek();
                socket.write(buffer);

                // A partial write means the socket's send buffer is full; the buffer stays at the
                // head with its position advanced and resumes on the next writable event.
                if (buffer.remaining() > 0) {
                  Timber.tag("SocketConnection").d("Buffer is full, stopping processing and re-registering.");
                  break;
                } else {
                  sendQueue.poll();
                }
              }
            }

            if (key.isValid() && key.isReadable()) {
              // -1 means end of stream; returning without registering again ends this connection's
              // loop.
              if (socket.read(readBuffer) < 0) {
                Timber.tag("SocketConnection").d("Read buffer is empty, disconnecting.");
                callback.onDisconnect();
                return;
              }

              // position is the number of bytes read since the last clear; the callback must use
              // or copy them before returning, because clear lets the next read overwrite the same
              // array.
              callback.onReceive(readBuffer.array(), 0, readBuffer.position());
              ((Buffer) readBuffer).clear();
            }

            // Interest ops are worked out again, so write interest drops once the queue is empty.
            postReadAndWrite();
          }

          @Override public void onError(IOException e) {
            callback.onError(e);
          }
        });
  }
}
