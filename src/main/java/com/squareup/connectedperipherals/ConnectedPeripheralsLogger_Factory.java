/*
 * Builds ConnectedPeripheralsLogger objects from six providers: a set of
 * ConnectedPeripheralsLoggingProvider values, a main Scheduler, a ThreadEnforcer, two strings and
 * an integer. create stores the providers. get reads each one once and passes them to newInstance,
 * which forwards them to the logger constructor in the same order.
 */
package com.squareup.connectedperipherals;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class ConnectedPeripheralsLogger_Factory implements Factory<ConnectedPeripheralsLogger> {
  /**
   * Supplies the whole set at once, so the logger receives one Set per get call rather than
   * individual providers.
   */
  private final Provider<Set<ConnectedPeripheralsLoggingProvider>> providersProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * versionNameProvider and installationIdProvider share the type Provider<String>, so only their
   * position tells them apart. Swapping them in create or newInstance would still compile.
   */
  private final Provider<String> versionNameProvider;

  /**
   * Declared as Provider<Integer> while newInstance takes an int, so the boxed value is unboxed in
   * get. A null from this provider throws NullPointerException at that point.
   */
  private final Provider<Integer> versionCodeProvider;

  private final Provider<String> installationIdProvider;

  public ConnectedPeripheralsLogger_Factory(
      Provider<Set<ConnectedPeripheralsLoggingProvider>> providersProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<String> versionNameProvider, Provider<Integer> versionCodeProvider,
      Provider<String> installationIdProvider) {
    this.providersProvider = providersProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.versionNameProvider = versionNameProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.installationIdProvider = installationIdProvider;
  }

  @Override
  public ConnectedPeripheralsLogger get() {
    return newInstance(providersProvider.get(), mainSchedulerProvider.get(), threadEnforcerProvider.get(), versionNameProvider.get(), versionCodeProvider.get(), installationIdProvider.get());
  }

  public static ConnectedPeripheralsLogger_Factory create(
      Provider<Set<ConnectedPeripheralsLoggingProvider>> providersProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<String> versionNameProvider, Provider<Integer> versionCodeProvider,
      Provider<String> installationIdProvider) {
    return new ConnectedPeripheralsLogger_Factory(providersProvider, mainSchedulerProvider, threadEnforcerProvider, versionNameProvider, versionCodeProvider, installationIdProvider);
  }

  public static ConnectedPeripheralsLogger newInstance(
      Set<ConnectedPeripheralsLoggingProvider> providers, Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer, String versionName, int versionCode, String installationId) {
    return new ConnectedPeripheralsLogger(providers, mainScheduler, threadEnforcer, versionName, versionCode, installationId);
  }
}
