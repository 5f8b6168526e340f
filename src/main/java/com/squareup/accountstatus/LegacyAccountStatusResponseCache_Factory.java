/*
 * Supplies LegacyAccountStatusResponseCache objects to Dagger, each wrapping the
 * LogInResponseCache taken from the one held provider; get() asks that provider anew on every call
 * and passes the value to the constructor via newInstance.
 */
package com.squareup.accountstatus;

import com.squareup.account.LogInResponseCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyAccountStatusResponseCache_Factory implements Factory<LegacyAccountStatusResponseCache> {
  private final Provider<LogInResponseCache> delegateProvider;

  public LegacyAccountStatusResponseCache_Factory(Provider<LogInResponseCache> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public LegacyAccountStatusResponseCache get() {
    return newInstance(delegateProvider.get());
  }

  public static LegacyAccountStatusResponseCache_Factory create(Provider<LogInResponseCache> delegateProvider) {
    return new LegacyAccountStatusResponseCache_Factory(delegateProvider);
  }

  /**
   * Usable directly when a LogInResponseCache is already at hand.
   */
  public static LegacyAccountStatusResponseCache newInstance(LogInResponseCache delegate) {
    return new LegacyAccountStatusResponseCache(delegate);
  }
}
