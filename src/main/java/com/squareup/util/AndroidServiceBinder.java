package com.squareup.util;

import android.content.Context;

/** The {@link ServiceBinder} backed by the application's context. */
public final class AndroidServiceBinder implements ServiceBinder {
  private final Context context;

  public AndroidServiceBinder(Context context) {
    this.context = context;
  }
}
