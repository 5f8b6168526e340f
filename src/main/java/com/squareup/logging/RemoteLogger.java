package com.squareup.logging;

/** Reports warnings (unexpected but survivable failures) to where they are collected. */
public interface RemoteLogger {
  void w(Throwable throwable);

  /** Reports {@code throwable} with a {@code message} that says what was going on. */
  void w(Throwable throwable, String message);
}
