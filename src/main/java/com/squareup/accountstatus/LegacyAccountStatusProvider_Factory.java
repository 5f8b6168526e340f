/*
 * Supplies LegacyAccountStatusProvider objects to Dagger. get() resolves three providers and
 * passes the values to the constructor through newInstance: the persistent account status service
 * as the delegate, a session id provider and a logged-in status provider. Every provider is
 * resolved again on each get() call, and each call returns a new object; create() only stores the
 * providers.
 */
package com.squareup.accountstatus;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.account.SessionIdPIIProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyAccountStatusProvider_Factory implements Factory<LegacyAccountStatusProvider> {
  private final Provider<PersistentAccountStatusService> delegateProvider;

  /**
   * Despite its name this field holds a SessionIdPIIProvider, which fills the constructor's second
   * parameter.
   */
  private final Provider<SessionIdPIIProvider> sessionTokenProvider;

  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;

  public LegacyAccountStatusProvider_Factory(Provider<PersistentAccountStatusService> delegateProvider, Provider<SessionIdPIIProvider> sessionTokenProvider, Provider<LoggedInStatusProvider> loggedInStatusProvider) {
    this.delegateProvider = delegateProvider;
    this.sessionTokenProvider = sessionTokenProvider;
    this.loggedInStatusProvider = loggedInStatusProvider;
  }

  @Override
  public LegacyAccountStatusProvider get() {
    // The argument order must match newInstance: delegate, then session provider, then logged-in
    // status.
    return newInstance(delegateProvider.get(), sessionTokenProvider.get(), loggedInStatusProvider.get());
  }

  public static LegacyAccountStatusProvider_Factory create(Provider<PersistentAccountStatusService> delegateProvider, Provider<SessionIdPIIProvider> sessionTokenProvider, Provider<LoggedInStatusProvider> loggedInStatusProvider) {
    return new LegacyAccountStatusProvider_Factory(delegateProvider, sessionTokenProvider, loggedInStatusProvider);
  }

  public static LegacyAccountStatusProvider newInstance(PersistentAccountStatusService delegate, SessionIdPIIProvider sessionTokenProvider, LoggedInStatusProvider loggedInStatusProvider) {
    return new LegacyAccountStatusProvider(delegate, sessionTokenProvider, loggedInStatusProvider);
  }
}
