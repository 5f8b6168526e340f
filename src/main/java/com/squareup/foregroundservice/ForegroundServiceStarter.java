package com.squareup.foregroundservice;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a service, in the foreground when the app is not, so that it may run while the app is in
 * the background.
 */
public interface ForegroundServiceStarter {
  /** Starts the service with {@code extras} in its intent. */
  void start(Bundle extras);

  /**
   * Called by the started service with the intent it got: moves it to the foreground when the
   * start asked for that, and tells whether it did.
   */
  boolean maybePromoteToForeground(Service service, Intent serviceIntent);
}
