/*
 * Dagger factory for StoreAndForwardJobCreator. The five providers, for the application, main
 * thread, job manager, notification manager and task queue provider, are held as given. get()
 * resolves each of them in constructor order and passes the values to newInstance, which calls the
 * constructor. Each get() therefore builds a new creator from whatever the providers return at
 * that moment. create() only wraps the providers and resolves nothing.
 */
package com.squareup.payment.offline;

import android.app.Application;

import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreAndForwardJobCreator_Factory
    implements Factory<StoreAndForwardJobCreator> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Supplies the BackgroundJobManager that the creator passes to its superclass; the creator keeps
   * no field of its own for it.
   */
  private final Provider<BackgroundJobManager> jobManagerProvider;

  private final Provider<BackgroundJobNotificationManager> jobNotificationManagerProvider;

  private final Provider<CrossSessionStoreAndForwardTasksQueueProvider>
      storeAndForwardTasksQueueProvider;

  public StoreAndForwardJobCreator_Factory(
      Provider<Application> applicationProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<BackgroundJobNotificationManager> jobNotificationManagerProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProvider) {
    this.applicationProvider = applicationProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.jobNotificationManagerProvider = jobNotificationManagerProvider;
    this.storeAndForwardTasksQueueProvider = storeAndForwardTasksQueueProvider;
  }

  @Override
  public StoreAndForwardJobCreator get() {
    // Every get() resolves all five providers, so each creator is tied to the job manager and
    // queue provider current at that call rather than to earlier ones.
    return newInstance(
        applicationProvider.get(),
        mainThreadProvider.get(),
        jobManagerProvider.get(),
        jobNotificationManagerProvider.get(),
        storeAndForwardTasksQueueProvider.get());
  }

  public static StoreAndForwardJobCreator_Factory create(
      Provider<Application> applicationProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<BackgroundJobNotificationManager> jobNotificationManagerProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProvider) {
    return new StoreAndForwardJobCreator_Factory(
        applicationProvider,
        mainThreadProvider,
        jobManagerProvider,
        jobNotificationManagerProvider,
        storeAndForwardTasksQueueProvider);
  }

  /**
   * Lets callers that already hold the five values build a creator directly, with the job manager
   * going to the BackgroundJobCreator superclass.
   */
  public static StoreAndForwardJobCreator newInstance(
      Application application,
      MainThread mainThread,
      BackgroundJobManager projectBackgroundJobManager,
      BackgroundJobNotificationManager jobNotificationManager,
      CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider) {
    return new StoreAndForwardJobCreator(
        application,
        mainThread,
        projectBackgroundJobManager,
        jobNotificationManager,
        storeAndForwardTasksQueueProvider);
  }
}
