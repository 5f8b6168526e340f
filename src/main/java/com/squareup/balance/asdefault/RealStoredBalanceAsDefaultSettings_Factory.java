/*
 * Builds RealStoredBalanceAsDefaultSettings from providers of the bizbank service, the stored
 * balance assignment provider, a coroutine dispatcher and an RxJava scheduler. The providers are
 * kept from construction and resolved only inside get(), which runs once per requested instance
 * and forwards the four values to newInstance in constructor order. create() and the constructor
 * are interchangeable, while newInstance() takes already resolved values directly.
 */
package com.squareup.balance.asdefault;

import com.squareup.balance.core.server.bizbank.BizbankService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RealStoredBalanceAsDefaultSettings_Factory implements Factory<RealStoredBalanceAsDefaultSettings> {
  private final Provider<BizbankService> bizbankServiceProvider;

  private final Provider<StoredBalanceAssignmentProvider> storedBalanceAssignmentProvider;

  /**
   * Both a coroutine dispatcher and an RxJava scheduler are supplied, one handle per concurrency
   * library; they come from separate providers, and nothing in this class ties them to the same
   * thread.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RealStoredBalanceAsDefaultSettings_Factory(Provider<BizbankService> bizbankServiceProvider,
      Provider<StoredBalanceAssignmentProvider> storedBalanceAssignmentProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.bizbankServiceProvider = bizbankServiceProvider;
    this.storedBalanceAssignmentProvider = storedBalanceAssignmentProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealStoredBalanceAsDefaultSettings get() {
    // No instance is reused: every call to get() asks each provider again and builds a fresh
    // settings object.
    return newInstance(bizbankServiceProvider.get(), storedBalanceAssignmentProvider.get(), mainDispatcherProvider.get(), mainSchedulerProvider.get());
  }

  public static RealStoredBalanceAsDefaultSettings_Factory create(
      Provider<BizbankService> bizbankServiceProvider,
      Provider<StoredBalanceAssignmentProvider> storedBalanceAssignmentProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealStoredBalanceAsDefaultSettings_Factory(bizbankServiceProvider, storedBalanceAssignmentProvider, mainDispatcherProvider, mainSchedulerProvider);
  }

  public static RealStoredBalanceAsDefaultSettings newInstance(BizbankService bizbankService,
      StoredBalanceAssignmentProvider storedBalanceAssignmentProvider,
      CoroutineDispatcher mainDispatcher, Scheduler mainScheduler) {
    return new RealStoredBalanceAsDefaultSettings(bizbankService, storedBalanceAssignmentProvider, mainDispatcher, mainScheduler);
  }
}
