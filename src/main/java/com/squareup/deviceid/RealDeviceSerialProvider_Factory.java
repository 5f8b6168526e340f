/*
 * Dagger factory for RealDeviceSerialProvider: create wraps an application provider, and each get
 * resolves it and builds a new provider through newInstance.
 */
package com.squareup.deviceid;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDeviceSerialProvider_Factory implements Factory<RealDeviceSerialProvider> {
  private final Provider<Application> applicationProvider;

  public RealDeviceSerialProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RealDeviceSerialProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static RealDeviceSerialProvider_Factory create(
      Provider<Application> applicationProvider) {
    return new RealDeviceSerialProvider_Factory(applicationProvider);
  }

  /**
   * Direct constructor call, usable without a Provider when the Application is already at hand.
   */
  public static RealDeviceSerialProvider newInstance(Application application) {
    return new RealDeviceSerialProvider(application);
  }
}
