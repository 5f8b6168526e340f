/*
 * Supplies AutoCaptureTimerStarter instances from six providers. The providers are stored at
 * construction and are only called in get. Each get call builds a new starter from the provider
 * values, passed in constructor order. newInstance takes already resolved values instead, for
 * callers that do not go through providers.
 */
package com.squareup.autocapture;

import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.StoppableSerialExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoCaptureTimerStarter_Factory implements Factory<AutoCaptureTimerStarter> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<AutoCaptureControlTimer> timerProvider;

  private final Provider<BackgroundJobManager> jobManagerProvider;

  private final Provider<StoppableSerialExecutor> executorProvider;

  private final Provider<AutoCaptureControlAlarm> autoCaptureControlAlarmProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public AutoCaptureTimerStarter_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<AutoCaptureControlTimer> timerProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<StoppableSerialExecutor> executorProvider,
      Provider<AutoCaptureControlAlarm> autoCaptureControlAlarmProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.settingsProvider = settingsProvider;
    this.timerProvider = timerProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.executorProvider = executorProvider;
    this.autoCaptureControlAlarmProvider = autoCaptureControlAlarmProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public AutoCaptureTimerStarter get() {
    // Every call creates a separate starter with its own empty map of pending runnables.
    // Debouncing therefore only works across calls made on one instance, and whether instances are
    // shared depends on how this factory is scoped.
    AutoCaptureTimerStarter instance = new AutoCaptureTimerStarter(settingsProvider.get(), timerProvider.get(), jobManagerProvider.get(), executorProvider.get(), autoCaptureControlAlarmProvider.get(), threadEnforcerProvider.get());
    return instance;
  }

  /**
   * Stores the six providers without calling them; resolution waits until get.
   */
  public static AutoCaptureTimerStarter_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<AutoCaptureControlTimer> timerProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<StoppableSerialExecutor> executorProvider,
      Provider<AutoCaptureControlAlarm> autoCaptureControlAlarmProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new AutoCaptureTimerStarter_Factory(settingsProvider, timerProvider, jobManagerProvider, executorProvider, autoCaptureControlAlarmProvider, threadEnforcerProvider);
  }

  public static AutoCaptureTimerStarter newInstance(AccountStatusSettings settings,
      AutoCaptureControlTimer timer, BackgroundJobManager jobManager,
      StoppableSerialExecutor executor, AutoCaptureControlAlarm autoCaptureControlAlarm,
      ThreadEnforcer threadEnforcer) {
    // Direct construction: the caller's executor and enforcer are used as given, with no provider
    // lookup.
    return new AutoCaptureTimerStarter(settings, timer, jobManager, executor, autoCaptureControlAlarm, threadEnforcer);
  }
}
