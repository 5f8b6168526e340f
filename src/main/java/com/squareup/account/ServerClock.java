package com.squareup.account;

import com.squareup.logging.RemoteLogger;
import com.squareup.mortar.MortarScopes;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;

import io.reactivex.Observable;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * A scoped service that acts as a time provider.
 *
 * The time is provided by
 * bootTimeMillis + elapsedRealtime
 * ... where bootTimeMillis starts as (systemTimeMillis - elapsedRealtime) and is replaced
 * by each value of (serverTime - elapsedRealtime) that is emitted.
 */
public class ServerClock implements Scoped {
  private static final long UNRELIABLE_CLOCK_TIME = 0L;
  // Tolerate a 60 second difference between the reported server clock and the reported device
  // clock.
  private static final long THRESHOLD_MILLIS = 60000L;

  private final Clock clock;
  private final ThreadEnforcer threadEnforcer;
  private final Observable<Long> serverTimeMinusElapsedRealtime;
  private final AtomicLong bootTimeMillis;
  private final RemoteLogger logger;

  public ServerClock(Observable<Long> serverTimeMinusElapsedRealtime, Clock clock,
      RemoteLogger logger, @Main ThreadEnforcer threadEnforcer) {
    this.serverTimeMinusElapsedRealtime = serverTimeMinusElapsedRealtime;
    this.clock = clock;
    this.logger = logger;
    this.threadEnforcer = threadEnforcer;
    // Seeds the boot time from the device clock so getCurrentTime() works before any server value
    // arrives.
    bootTimeMillis = new AtomicLong(clock.getCurrentTimeMillis() - clock.getElapsedRealtime());
  }

  @Override public void onEnterScope(MortarScope scope) {
    // The subscription is tied to the scope and disposed on exit, which is why onExitScope has
    // nothing to do.
    MortarScopes.disposeOnExit(scope, serverTimeMinusElapsedRealtime.subscribe(bootTime -> {
      // Server values are only written after the main-thread check; reads in getCurrentTime() may
      // come from any thread through the AtomicLong.
      threadEnforcer.confine();
      bootTimeMillis.set(bootTime);
    }));
  }

  @Override
  public void onExitScope() {
  }

  public Date getCurrentTime() {
    long systemTimeMillis = clock.getCurrentTimeMillis();
    long extrapolatedTrueTime = bootTimeMillis.get() + clock.getElapsedRealtime();
    long currentTime;

    // Device time wins when it agrees with the server-based estimate. For example, system
    // 1,000,000 and extrapolated 1,030,000 differ by 30,000, below 60,000, so 1,000,000 is used.
    // An extrapolated 1,100,000 differs by 100,000, so it is used instead.
    if (Math.abs(extrapolatedTrueTime - systemTimeMillis) < THRESHOLD_MILLIS) {
      currentTime = systemTimeMillis;
    } else {
      currentTime = extrapolatedTrueTime;
    }

    // A negative result is logged and replaced by 0, the epoch, rather than passed to Date.
    if (currentTime < 0) {
      logger.w(new IllegalStateException("Unexpected system clock value: " + systemTimeMillis),
          String.format("currentTimeMillis: %d, elapsedRealtime: %d", clock.getCurrentTimeMillis(),
              clock.getElapsedRealtime()));
      currentTime = UNRELIABLE_CLOCK_TIME;
    }

    return new Date(currentTime);
  }
}
