/*
 * Supplies QueueJobCreator instances to the dependency graph. It holds one provider for each
 * constructor argument. get() resolves all three providers on every call and builds a new creator,
 * so no instance is cached here. The static newInstance lets callers build a creator straight from
 * resolved values.
 */
package com.squareup.queue;

import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueueJobCreator_Factory implements Factory<QueueJobCreator> {
  private final Provider<BackgroundJobNotificationManager> jobNotificationManagerProvider;

  private final Provider<BackgroundJobManager> jobManagerProvider;

  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  public QueueJobCreator_Factory(
      Provider<BackgroundJobNotificationManager> jobNotificationManagerProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider) {
    this.jobNotificationManagerProvider = jobNotificationManagerProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
  }

  /**
   * The arguments are resolved in constructor order: notification manager, job manager, then queue
   * service starter.
   */
  @Override public QueueJobCreator get() {
    return newInstance(
        jobNotificationManagerProvider.get(),
        jobManagerProvider.get(),
        queueServiceStarterProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static QueueJobCreator_Factory create(
      Provider<BackgroundJobNotificationManager> jobNotificationManagerProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider) {
    return new QueueJobCreator_Factory(
        jobNotificationManagerProvider, jobManagerProvider, queueServiceStarterProvider);
  }

  /**
   * Skips the providers and calls the injected constructor directly.
   */
  public static QueueJobCreator newInstance(
      BackgroundJobNotificationManager jobNotificationManager,
      BackgroundJobManager jobManager,
      QueueServiceStarter queueServiceStarter) {
    return new QueueJobCreator(jobNotificationManager, jobManager, queueServiceStarter);
  }
}
