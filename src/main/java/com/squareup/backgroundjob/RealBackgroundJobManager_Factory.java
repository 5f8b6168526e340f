/*
 * Builds RealBackgroundJobManager from an Application provider and a notification manager
 * provider. Each get call resolves both and constructs a new manager. Every new manager reruns the
 * global JobConfig setup and JobManager.create, so how many managers exist depends on how this
 * factory is scoped.
 */
package com.squareup.backgroundjob;

import android.app.Application;

import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBackgroundJobManager_Factory implements Factory<RealBackgroundJobManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<BackgroundJobNotificationManager> jobNotificationManagerProvider;

  public RealBackgroundJobManager_Factory(Provider<Application> applicationProvider,
      Provider<BackgroundJobNotificationManager> jobNotificationManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.jobNotificationManagerProvider = jobNotificationManagerProvider;
  }

  @Override
  public RealBackgroundJobManager get() {
    RealBackgroundJobManager instance = new RealBackgroundJobManager(applicationProvider.get(), jobNotificationManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the two providers; nothing is resolved until get.
   */
  public static RealBackgroundJobManager_Factory create(
      Provider<Application> applicationProvider,
      Provider<BackgroundJobNotificationManager> jobNotificationManagerProvider) {
    return new RealBackgroundJobManager_Factory(applicationProvider, jobNotificationManagerProvider);
  }

  /**
   * Direct construction from resolved values; the constructor's global library settings still
   * apply on every call.
   */
  public static RealBackgroundJobManager newInstance(Application applicationContext,
      BackgroundJobNotificationManager notificationManager) {
    return new RealBackgroundJobManager(applicationContext, notificationManager);
  }
}
