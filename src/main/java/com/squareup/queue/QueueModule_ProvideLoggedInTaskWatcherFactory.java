/*
 * Provides the signed-in TaskWatcher by resolving six providers and passing the values to
 * QueueModule.provideLoggedInTaskWatcher. Each get resolves every provider and builds a new
 * watcher. The static method checks that the module did not return null.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.connectivity.ConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class QueueModule_ProvideLoggedInTaskWatcherFactory implements Factory<TaskWatcher> {
  /**
   * This provider and the file-thread scheduler provider have the same type; only their position
   * in the constructor tells them apart.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the retry flag that the signed-in module injects instead of reading it from the
   * preferences.
   */
  private final Provider<Preference<Boolean>> lastTaskRequiresRetryProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Scheduler> fileThreadSchedulerProvider;

  public QueueModule_ProvideLoggedInTaskWatcherFactory(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<Preference<Boolean>> lastTaskRequiresRetryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> fileThreadSchedulerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.lastTaskRequiresRetryProvider = lastTaskRequiresRetryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.fileThreadSchedulerProvider = fileThreadSchedulerProvider;
  }

  @Override
  public TaskWatcher get() {
    // The argument order must match the module method's parameters. Swapping the two Scheduler
    // arguments would still compile.
    return provideLoggedInTaskWatcher(
        mainSchedulerProvider.get(),
        preferencesProvider.get(),
        gsonProvider.get(),
        lastTaskRequiresRetryProvider.get(),
        connectivityMonitorProvider.get(),
        fileThreadSchedulerProvider.get());
  }

  public static QueueModule_ProvideLoggedInTaskWatcherFactory create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<Preference<Boolean>> lastTaskRequiresRetryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> fileThreadSchedulerProvider) {
    return new QueueModule_ProvideLoggedInTaskWatcherFactory(
        mainSchedulerProvider,
        preferencesProvider,
        gsonProvider,
        lastTaskRequiresRetryProvider,
        connectivityMonitorProvider,
        fileThreadSchedulerProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, instead of handing null on to
   * whatever uses the watcher.
   */
  public static TaskWatcher provideLoggedInTaskWatcher(
      Scheduler mainScheduler,
      RxSharedPreferences preferences,
      Gson gson,
      Preference<Boolean> lastTaskRequiresRetry,
      ConnectivityMonitor connectivityMonitor,
      Scheduler fileThreadScheduler) {
    return Preconditions.checkNotNullFromProvides(
        QueueModule.provideLoggedInTaskWatcher(
            mainScheduler,
            preferences,
            gson,
            lastTaskRequiresRetry,
            connectivityMonitor,
            fileThreadScheduler));
  }
}
