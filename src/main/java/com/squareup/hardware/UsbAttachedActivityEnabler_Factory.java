/*
 * Supplies UsbAttachedActivityEnabler instances for Dagger from providers for the Application, the
 * PackageManager and a ForegroundActivityProvider. Each get() pulls one value from each provider
 * and passes them in that order to newInstance, which calls the constructor. create() only wraps
 * the providers.
 */
package com.squareup.hardware;

import android.app.Application;
import android.content.pm.PackageManager;

import com.squareup.util.ForegroundActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsbAttachedActivityEnabler_Factory
    implements Factory<UsbAttachedActivityEnabler> {
  private final Provider<Application> applicationProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<ForegroundActivityProvider> activityProvider;

  public UsbAttachedActivityEnabler_Factory(Provider<Application> applicationProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<ForegroundActivityProvider> activityProvider) {
    this.applicationProvider = applicationProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public UsbAttachedActivityEnabler get() {
    // Nothing is cached here, so every call builds a new enabler.
    return newInstance(
        applicationProvider.get(), packageManagerProvider.get(), activityProvider.get());
  }

  public static UsbAttachedActivityEnabler_Factory create(
      Provider<Application> applicationProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<ForegroundActivityProvider> activityProvider) {
    return new UsbAttachedActivityEnabler_Factory(
        applicationProvider, packageManagerProvider, activityProvider);
  }

  /**
   * Can be called directly when the three dependencies are already at hand, bypassing the
   * providers.
   */
  public static UsbAttachedActivityEnabler newInstance(Application application,
      PackageManager packageManager, ForegroundActivityProvider activityProvider) {
    return new UsbAttachedActivityEnabler(application, packageManager, activityProvider);
  }
}
