/*
 * Dagger factory that creates a RealBluetoothEventsStream from the Application. Each get() call
 * reads the application provider and builds a new stream through newInstance; nothing is cached,
 * so callers needing a single shared stream must get that reuse elsewhere.
 */
package com.squareup.btscan;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBluetoothEventsStream_Factory
    implements Factory<RealBluetoothEventsStream> {
  private final Provider<Application> applicationProvider;

  public RealBluetoothEventsStream_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RealBluetoothEventsStream get() {
    return newInstance(applicationProvider.get());
  }

  public static RealBluetoothEventsStream_Factory create(
      Provider<Application> applicationProvider) {
    return new RealBluetoothEventsStream_Factory(applicationProvider);
  }

  public static RealBluetoothEventsStream newInstance(Application application) {
    return new RealBluetoothEventsStream(application);
  }
}
