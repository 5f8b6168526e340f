/*
 * Builds AutoCaptureJob instances from eight providers. The constructor and create only store the
 * providers, and nothing is resolved until get runs. get pulls a value from each provider and
 * passes the Transaction on as a Lazy instead of a resolved value. newInstance skips the providers
 * entirely and is meant for callers that already hold every dependency, including a ready Lazy.
 */
package com.squareup.autocapture;

import android.app.Application;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import com.squareup.badbus.BadEventSink;
import com.squareup.payment.AutoVoid;
import com.squareup.payment.Transaction;
import com.squareup.thread.executor.MainThread;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoCaptureJob_Factory implements Factory<AutoCaptureJob> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<BadEventSink> busProvider;

  private final Provider<BackgroundJobNotificationManager> backgroundJobNotificationManagerProvider;

  private final Provider<AutoCaptureControl> autoCaptureControlProvider;

  private final Provider<AutoVoid> autoVoidProvider;

  /**
   * Kept as a provider and never called in get itself; the job only reaches it through the Lazy
   * built from it.
   */
  private final Provider<Transaction> transactionProvider;

  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;

  public AutoCaptureJob_Factory(
      Provider<Application> applicationProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadEventSink> busProvider,
      Provider<BackgroundJobNotificationManager> backgroundJobNotificationManagerProvider,
      Provider<AutoCaptureControl> autoCaptureControlProvider,
      Provider<AutoVoid> autoVoidProvider,
      Provider<Transaction> transactionProvider,
      Provider<LoggedInStatusProvider> loggedInStatusProvider) {
    this.applicationProvider = applicationProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.busProvider = busProvider;
    this.backgroundJobNotificationManagerProvider = backgroundJobNotificationManagerProvider;
    this.autoCaptureControlProvider = autoCaptureControlProvider;
    this.autoVoidProvider = autoVoidProvider;
    this.transactionProvider = transactionProvider;
    this.loggedInStatusProvider = loggedInStatusProvider;
  }

  @Override
  public AutoCaptureJob get() {
    // Each call makes a new job and calls get on seven providers, so their scoping decides whether
    // jobs share those values. DoubleCheck.lazy wraps the Transaction provider, so the job obtains
    // a Transaction only when it first calls get on the Lazy. Later calls on that same Lazy return
    // the same value. A job that never touches the Transaction never triggers its provider.
    AutoCaptureJob instance = new AutoCaptureJob(applicationProvider.get(), mainThreadProvider.get(), busProvider.get(), backgroundJobNotificationManagerProvider.get(), autoCaptureControlProvider.get(), autoVoidProvider.get(), DoubleCheck.lazy(transactionProvider), loggedInStatusProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor: it stores the eight providers without calling any of them.
   */
  public static AutoCaptureJob_Factory create(Provider<Application> applicationProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadEventSink> busProvider,
      Provider<BackgroundJobNotificationManager> backgroundJobNotificationManagerProvider,
      Provider<AutoCaptureControl> autoCaptureControlProvider,
      Provider<AutoVoid> autoVoidProvider,
      Provider<Transaction> transactionProvider,
      Provider<LoggedInStatusProvider> loggedInStatusProvider) {
    return new AutoCaptureJob_Factory(applicationProvider, mainThreadProvider, busProvider, backgroundJobNotificationManagerProvider, autoCaptureControlProvider, autoVoidProvider, transactionProvider, loggedInStatusProvider);
  }

  /**
   * Constructs the job directly from resolved values. Because the caller supplies the Lazy,
   * whether the Transaction is memoized depends on what is passed in.
   */
  public static AutoCaptureJob newInstance(Application application, MainThread mainThread,
      BadEventSink bus, BackgroundJobNotificationManager backgroundJobNotificationManager,
      AutoCaptureControl autoCaptureControl, AutoVoid autoVoid,
      Lazy<Transaction> transaction, LoggedInStatusProvider loggedInStatusProvider) {
    return new AutoCaptureJob(application, mainThread, bus, backgroundJobNotificationManager, autoCaptureControl, autoVoid, transaction, loggedInStatusProvider);
  }
}
