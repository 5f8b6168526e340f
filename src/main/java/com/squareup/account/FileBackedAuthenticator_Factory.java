/*
 * Dagger factory for FileBackedAuthenticator. It holds one provider per constructor dependency
 * and, on get, resolves all eight and passes them to the constructor. The static create builds the
 * factory from providers, while newInstance skips providers and takes ready instances. No
 * dependency is resolved until get runs, and the providers are resolved in argument order.
 */
package com.squareup.account;

import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.server.account.LogoutService;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileBackedAuthenticator_Factory implements Factory<FileBackedAuthenticator> {
  private final Provider<PersistentAccountService> accountServiceProvider;

  private final Provider<PersistentAccountStatusService> accountStatusServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies an AnalyticsEnvironment under the name analyticsUpdater, which is also the
   * constructor parameter it feeds.
   */
  private final Provider<AnalyticsEnvironment> analyticsUpdaterProvider;

  private final Provider<CorruptQueueRecorder> corruptQueueRecorderProvider;

  private final Provider<LogoutService> logoutServiceProvider;

  /**
   * Typed as SessionIdPIIProvider although named sessionTokenProvider; it feeds the constructor
   * argument of the same name.
   */
  private final Provider<SessionIdPIIProvider> sessionTokenProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * Only stores the providers; nothing is resolved at construction.
   */
  public FileBackedAuthenticator_Factory(
      Provider<PersistentAccountService> accountServiceProvider,
      Provider<PersistentAccountStatusService> accountStatusServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AnalyticsEnvironment> analyticsUpdaterProvider,
      Provider<CorruptQueueRecorder> corruptQueueRecorderProvider,
      Provider<LogoutService> logoutServiceProvider,
      Provider<SessionIdPIIProvider> sessionTokenProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.accountStatusServiceProvider = accountStatusServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsUpdaterProvider = analyticsUpdaterProvider;
    this.corruptQueueRecorderProvider = corruptQueueRecorderProvider;
    this.logoutServiceProvider = logoutServiceProvider;
    this.sessionTokenProvider = sessionTokenProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public FileBackedAuthenticator get() {
    // Resolves each provider once per call, left to right, so every call builds a new
    // authenticator. Whether the dependencies are new instances depends on each provider.
    return newInstance(accountServiceProvider.get(), accountStatusServiceProvider.get(), analyticsProvider.get(), analyticsUpdaterProvider.get(), corruptQueueRecorderProvider.get(), logoutServiceProvider.get(), sessionTokenProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Same as the constructor and takes the same eight providers in the same order.
   */
  public static FileBackedAuthenticator_Factory create(
      Provider<PersistentAccountService> accountServiceProvider,
      Provider<PersistentAccountStatusService> accountStatusServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AnalyticsEnvironment> analyticsUpdaterProvider,
      Provider<CorruptQueueRecorder> corruptQueueRecorderProvider,
      Provider<LogoutService> logoutServiceProvider,
      Provider<SessionIdPIIProvider> sessionTokenProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new FileBackedAuthenticator_Factory(accountServiceProvider, accountStatusServiceProvider, analyticsProvider, analyticsUpdaterProvider, corruptQueueRecorderProvider, logoutServiceProvider, sessionTokenProvider, threadEnforcerProvider);
  }

  /**
   * Argument order must match the FileBackedAuthenticator constructor, because both are positional
   * and several neighbouring parameters are easy to swap by type.
   */
  public static FileBackedAuthenticator newInstance(PersistentAccountService accountService,
      PersistentAccountStatusService accountStatusService, Analytics analytics,
      AnalyticsEnvironment analyticsUpdater, CorruptQueueRecorder corruptQueueRecorder,
      LogoutService logoutService, SessionIdPIIProvider sessionTokenProvider,
      ThreadEnforcer threadEnforcer) {
    return new FileBackedAuthenticator(accountService, accountStatusService, analytics, analyticsUpdater, corruptQueueRecorder, logoutService, sessionTokenProvider, threadEnforcer);
  }
}
