/*
 * Dagger factory for StatusBarFirmwareUpdateNotificationServiceStarter that depends on one
 * Application provider. create stores the provider without calling it.
 */
package com.squareup.cardreader.dipper;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusBarFirmwareUpdateNotificationServiceStarter_Factory
    implements Factory<StatusBarFirmwareUpdateNotificationServiceStarter> {
  private final Provider<Application> applicationProvider;

  public StatusBarFirmwareUpdateNotificationServiceStarter_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusBarFirmwareUpdateNotificationServiceStarter get() {
    // Each call asks the provider again and builds a new starter around the Application it
    // returns.
    return newInstance(applicationProvider.get());
  }

  public static StatusBarFirmwareUpdateNotificationServiceStarter_Factory create(
      Provider<Application> applicationProvider) {
    return new StatusBarFirmwareUpdateNotificationServiceStarter_Factory(applicationProvider);
  }

  public static StatusBarFirmwareUpdateNotificationServiceStarter newInstance(
      Application application) {
    // Usable directly when the Application is already at hand.
    return new StatusBarFirmwareUpdateNotificationServiceStarter(application);
  }
}
