/*
 * Builds the PersistentAccountStatusService for Dagger. get() wraps the device id and account
 * status service providers with DoubleCheck.lazy, giving Lazy values that each resolve their
 * provider once, on first use. The response cache, crash relay, clock and thread enforcer are
 * resolved immediately, while the session token provider is passed through unresolved so the
 * service can read the current token per request. create() only stores the seven providers, and
 * newInstance calls the constructor directly for callers that hold the dependencies.
 */
package com.squareup.accountstatus;

import com.squareup.crash.CrashUserIdentifierRelay;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.server.accountstatus.AccountStatusService;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentAccountStatusService_Factory implements Factory<PersistentAccountStatusService> {
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<AccountStatusService> accountStatusServiceProvider;

  private final Provider<TransitionalAccountStatusResponseCache> accountStatusResponseCacheProvider;

  private final Provider<CrashUserIdentifierRelay> crashUserIdentifierRelayProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Kept as a Provider all the way into the service; it is never resolved in this factory.
   */
  private final Provider<String> sessionTokenProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public PersistentAccountStatusService_Factory(Provider<DeviceIdProvider> deviceIdProvider, Provider<AccountStatusService> accountStatusServiceProvider, Provider<TransitionalAccountStatusResponseCache> accountStatusResponseCacheProvider, Provider<CrashUserIdentifierRelay> crashUserIdentifierRelayProvider, Provider<Clock> clockProvider, Provider<String> sessionTokenProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.accountStatusServiceProvider = accountStatusServiceProvider;
    this.accountStatusResponseCacheProvider = accountStatusResponseCacheProvider;
    this.crashUserIdentifierRelayProvider = crashUserIdentifierRelayProvider;
    this.clockProvider = clockProvider;
    this.sessionTokenProvider = sessionTokenProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public PersistentAccountStatusService get() {
    // Each get() call makes new Lazy wrappers, so the resolve-once behaviour belongs to one
    // service instance and is not shared across calls.
    return newInstance(DoubleCheck.lazy(deviceIdProvider), DoubleCheck.lazy(accountStatusServiceProvider), accountStatusResponseCacheProvider.get(), crashUserIdentifierRelayProvider.get(), clockProvider.get(), sessionTokenProvider, threadEnforcerProvider.get());
  }

  public static PersistentAccountStatusService_Factory create(Provider<DeviceIdProvider> deviceIdProvider, Provider<AccountStatusService> accountStatusServiceProvider, Provider<TransitionalAccountStatusResponseCache> accountStatusResponseCacheProvider, Provider<CrashUserIdentifierRelay> crashUserIdentifierRelayProvider, Provider<Clock> clockProvider, Provider<String> sessionTokenProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new PersistentAccountStatusService_Factory(deviceIdProvider, accountStatusServiceProvider, accountStatusResponseCacheProvider, crashUserIdentifierRelayProvider, clockProvider, sessionTokenProvider, threadEnforcerProvider);
  }

  /**
   * Parameter order follows the service constructor, where the clock comes before the session
   * token provider, unlike the factory's own field order.
   */
  public static PersistentAccountStatusService newInstance(Lazy<DeviceIdProvider> deviceId, Lazy<AccountStatusService> accountStatusService, TransitionalAccountStatusResponseCache accountStatusResponseCache, CrashUserIdentifierRelay crashUserIdentifierRelay, Clock clock, Provider<String> sessionTokenProvider, ThreadEnforcer threadEnforcer) {
    return new PersistentAccountStatusService(deviceId, accountStatusService, accountStatusResponseCache, crashUserIdentifierRelay, clock, sessionTokenProvider, threadEnforcer);
  }
}
