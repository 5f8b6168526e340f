package com.squareup.util;

import android.app.Activity;

/** Helpers for activities. */
public final class Activities {
  private Activities() {
    throw new AssertionError();
  }

  /** Whether {@code activity} is neither finishing nor destroyed. */
  public static boolean isRunning(Activity activity) {
    return activity != null && !activity.isFinishing() && !activity.isDestroyed();
  }
}
