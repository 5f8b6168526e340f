package com.squareup.util;

/**
 * A lock that frees itself: once taken, it is held until {@link #unlock()} or until the timeout
 * has passed on the clock, whichever comes first, so a holder that never unlocks can't block the
 * others for ever. Not reentrant: a second {@link #tryLock()} while held fails.
 */
public final class LockWithTimeout {
  private final Clock clock;
  private final long timeoutMillis;
  private boolean locked;
  private long lockedAt;

  public LockWithTimeout(Clock clock, long timeoutMillis) {
    this.clock = clock;
    this.timeoutMillis = timeoutMillis;
  }

  /** Takes the lock if it is free (or its holder's time ran out); false if it is held. */
  public synchronized boolean tryLock() {
    long now = clock.getElapsedRealtime();
    if (locked && now - lockedAt < timeoutMillis) {
      return false;
    }
    locked = true;
    lockedAt = now;
    return true;
  }

  public synchronized void unlock() {
    locked = false;
  }

  public synchronized boolean isLocked() {
    return locked && clock.getElapsedRealtime() - lockedAt < timeoutMillis;
  }
}
