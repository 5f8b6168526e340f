/*
 * Dagger factory for BatteryLevelToaster. get asks both providers for an Application and a
 * HudToaster and hands them to newInstance. create and newInstance are static entry points that
 * wrap the providers or build the toaster directly.
 */
package com.squareup.ui.cardreader;

import android.app.Application;

import com.squareup.hudtoaster.HudToaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryLevelToaster_Factory implements Factory<BatteryLevelToaster> {
  private final Provider<Application> applicationProvider;

  private final Provider<HudToaster> hudToasterProvider;

  public BatteryLevelToaster_Factory(
      Provider<Application> applicationProvider, Provider<HudToaster> hudToasterProvider) {
    this.applicationProvider = applicationProvider;
    this.hudToasterProvider = hudToasterProvider;
  }

  @Override
  public BatteryLevelToaster get() {
    // Every call builds a new toaster, because newInstance always calls the constructor.
    return newInstance(applicationProvider.get(), hudToasterProvider.get());
  }

  public static BatteryLevelToaster_Factory create(
      Provider<Application> applicationProvider, Provider<HudToaster> hudToasterProvider) {
    return new BatteryLevelToaster_Factory(applicationProvider, hudToasterProvider);
  }

  public static BatteryLevelToaster newInstance(Application application, HudToaster hudToaster) {
    return new BatteryLevelToaster(application, hudToaster);
  }
}
