/*
 * Answers incoming health-check requests and sends its own requests at a fixed interval, passing
 * responses on to an X2HealthState. start creates a fresh state and posts a runnable to the IO
 * thread. The runnable posts a request and then reschedules itself every interval until its state
 * reports stopped. stop stops the current state and clears it. tryConsumeMessage and stop assert
 * that they run on the IO thread.
 */
package com.squareup.comms.x2;

import com.squareup.comms.HealthChecker;
import com.squareup.comms.MessagePoster;
import com.squareup.comms.common.IoThread;
import com.squareup.comms.protos.common.HealthCheckRequest;
import com.squareup.comms.protos.common.HealthCheckResponse;
import com.squareup.util.Preconditions;
import com.squareup.wire.Message;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

final class X2HealthChecker implements HealthChecker {
  /**
   * The default interval is 4000 ms, that is, one request every four seconds.
   */
  private static final int HEALTH_CHECK_INTERVAL_MS = 4000;

  private final IoThread ioThread;
  private final int healthCheckIntervalMs;

  private X2HealthState healthState;

  X2HealthChecker(IoThread ioThread) {
    this(ioThread, HEALTH_CHECK_INTERVAL_MS);
  }

  X2HealthChecker(IoThread ioThread, int healthCheckIntervalMs) {
    this.ioThread = ioThread;
    this.healthCheckIntervalMs = healthCheckIntervalMs;
  }

  @Override public boolean tryConsumeMessage(MessagePoster messagePoster, Message message) {
    ioThread.assertIoThread();

    if (message instanceof HealthCheckRequest) {
      messagePoster.post(new HealthCheckResponse());
      return true;
    }

    // A response that arrives before start or after stop has a null or stopped state and fails
    // these preconditions.
    if (message instanceof HealthCheckResponse) {
      Preconditions.nonNull(healthState, "healthState");
      Preconditions.checkState(!healthState.isStopped());
      healthState.onResponseReceived();
      return true;
    }

    return false;
  }

  @Override public void start(MessagePoster messagePoster, Callback callback) {
    // The runnable holds its own reference to this state, so stopping it later ends that
    // runnable's loop even after the field is cleared.
    healthState = new X2HealthState(callback);

    ioThread.post(new HealthCheckRunnable(messagePoster, healthState));
  }

  @Override public void stop() {
    Timber.tag("X2HealthChecker").d("HealthChecker stop");
    ioThread.assertIoThread();
    if (healthState != null) {
      healthState.stop();
      healthState = null;
    }
  }

  private class HealthCheckRunnable implements Runnable {
    private final MessagePoster messagePoster;
    private final X2HealthState state;

    HealthCheckRunnable(MessagePoster messagePoster, X2HealthState healthState) {
      this.messagePoster = messagePoster;
      this.state = healthState;
    }

    @Override public void run() {
      // Once the state is stopped, the loop returns without rescheduling, which ends it.
      if (state.isStopped()) {
        return;
      }
      try {
        messagePoster.post(new HealthCheckRequest());
        state.onRequestSend();
      } catch (Exception e) {
        Timber.tag("X2HealthChecker").d(e, "Health check error, ignoring");
      } finally {
        // Rescheduling happens in finally, so a failed post is logged and the loop still goes on.
        ioThread.schedule(this, healthCheckIntervalMs, TimeUnit.MILLISECONDS);
      }
    }
  }
}
