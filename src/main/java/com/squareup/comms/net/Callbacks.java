package com.squareup.comms.net;

import com.squareup.comms.ConnectionListener;
import com.squareup.comms.HealthChecker;
import com.squareup.comms.RemoteBusConnection;
import com.squareup.comms.common.IoThread;

import java.util.concurrent.Executor;

/**
 * Wrappers that forward each callback to another thread, so the delegate is only called there, in
 * posting order.
 */
public final class Callbacks {
  /**
   * The order and thread of onConnected calls depend entirely on the given executor.
   */
  public static ConnectionListener serializedConnectionListener(final Executor executor,
      final ConnectionListener delegate) {
    return new ConnectionListener() {
      @Override public void onConnected(final RemoteBusConnection connection,
          final Device remoteDevice) {
        executor.execute(new Runnable() {
          @Override public void run() {
            delegate.onConnected(connection, remoteDevice);
          }
        });
      }
    };
  }

  /**
   * Methods on {@code delegate} will be invoked on the IO thread.
   */
  public static HealthChecker.Callback serializedHealthCheckerCallback(
      IoThread ioThread,
      HealthChecker.Callback delegate) {
    return new SerialHealthCheckerCallback(ioThread, delegate);
  }

  /**
   * Methods on {@code delegate} will be invoked on the IO thread.
   */
  static ConnectionFactory.Callback serializedFactoryCallback(IoThread ioThread,
      ConnectionFactory.Callback delegate) {
    return new SerialConnectionFactoryCallback(ioThread, delegate);
  }

  /**
   * Methods on {@code delegate} will be invoked on the IO thread.
   */
  static ConnectionCallback serializedConnectionCallback(
      IoThread ioThread,
      ConnectionCallback delegate) {
    return new SerialConnectionCallback(ioThread, delegate);
  }

  /**
   * Wraps a {@link ConnectionCallback} such that all methods are handled consistently on a
   * {@link IoThread}.
   */
  private static class SerialConnectionCallback implements ConnectionCallback {
    private final IoThread ioThread;
    private final ConnectionCallback delegate;

    SerialConnectionCallback(IoThread ioThread, ConnectionCallback delegate) {
      this.ioThread = ioThread;
      this.delegate = delegate;
    }

    @Override
    public void onReceive(final byte[] buffer, final int offset, final int numBytes) {
      ioThread.post(new Runnable() {
        @Override
        public void run() {
          delegate.onReceive(buffer, offset, numBytes);
        }
      });
    }

    @Override
    public void onError(final Exception e) {
      ioThread.post(new Runnable() {
        @Override
        public void run() {
          delegate.onError(e);
        }
      });
    }

    @Override public void onDisconnect() {
      ioThread.post(new Runnable() {
        @Override public void run() {
          delegate.onDisconnect();
        }
      });
    }
  }


  /**
   * Wraps a {@link ConnectionFactory.Callback} such that all methods are handled consistently on a
   * {@link IoThread}.
   */
  private static class SerialConnectionFactoryCallback implements ConnectionFactory.Callback {
    private final IoThread ioThread;
    private final ConnectionFactory.Callback delegate;

    SerialConnectionFactoryCallback(IoThread ioThread, ConnectionFactory.Callback delegate) {
      this.ioThread = ioThread;
      this.delegate = delegate;
    }

    @Override
    public void onNewConnection(
        final Connection connection, final Device remoteDevice) {
      ioThread.post(new Runnable() {
        @Override
        public void run() {
          delegate.onNewConnection(connection, remoteDevice);
        }
      });
    }
  }

  /**
   * Wraps a {@link HealthChecker.Callback} such that all methods are handled consistently on a
   * {@link IoThread}.
   */
  private static class SerialHealthCheckerCallback implements HealthChecker.Callback {
    private final IoThread ioThread;
    private final HealthChecker.Callback delegate;

    SerialHealthCheckerCallback(IoThread ioThread, HealthChecker.Callback delegate) {
      this.ioThread = ioThread;
      this.delegate = delegate;
    }

    @Override
    public void onHealthy() {
      ioThread.post(new Runnable() {
        @Override
        public void run() {
          delegate.onHealthy();
        }
      });
    }

    @Override
    public void onUnhealthy() {
      ioThread.post(new Runnable() {
        @Override
        public void run() {
          delegate.onUnhealthy();
        }
      });
    }
  }
}
