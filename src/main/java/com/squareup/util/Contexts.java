package com.squareup.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Helpers for contexts. */
public final class Contexts {
  private Contexts() {
    throw new AssertionError();
  }

  /** The activity {@code context} is or wraps, or null if it is not within an activity. */
  public static Activity getActivityOrNull(Context context) {
    while (context != null) {
      if (context instanceof Activity) return (Activity) context;
      if (!(context instanceof ContextWrapper)) return null;
      Context base = ((ContextWrapper) context).getBaseContext();
      if (base == context) return null;
      context = base;
    }
    return null;
  }
}
