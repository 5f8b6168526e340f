package com.squareup.logging;

import timber.log.Timber;

/**
 * Static warnings for code that has no {@link RemoteLogger} injected: they go to the planted
 * Timber trees at warning level, which pass them on to crash reporting.
 */
public final class RemoteLog {
  private RemoteLog() {
  }

  public static void w(Throwable throwable) {
    Timber.w(throwable);
  }

  public static void w(Throwable throwable, String message) {
    Timber.w(throwable, message);
  }
}
