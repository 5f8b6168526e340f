/*
 * Supplies PendingPreferencesCache.LoggedInDependencies for Dagger from three stored providers:
 * storage, the task queue and the user id string. Every get() resolves all three at that moment
 * and builds a new holder through newInstance(), so the values reflect whatever the providers
 * return at call time.
 */
package com.squareup.account;

import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingPreferencesCache_LoggedInDependencies_Factory implements Factory<PendingPreferencesCache.LoggedInDependencies> {
  private final Provider<PendingPreferencesStorage> preferenceStorageProvider;

  private final Provider<RetrofitQueue> taskQueueProvider;

  private final Provider<String> userIdProvider;

  public PendingPreferencesCache_LoggedInDependencies_Factory(Provider<PendingPreferencesStorage> preferenceStorageProvider, Provider<RetrofitQueue> taskQueueProvider, Provider<String> userIdProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override 
  public PendingPreferencesCache.LoggedInDependencies get() {
    // The user id is read from its provider on each call, not captured when the factory is built.
    return newInstance(preferenceStorageProvider.get(), taskQueueProvider.get(), userIdProvider.get());
  }

  public static PendingPreferencesCache_LoggedInDependencies_Factory create(Provider<PendingPreferencesStorage> preferenceStorageProvider, Provider<RetrofitQueue> taskQueueProvider, Provider<String> userIdProvider) {
    return new PendingPreferencesCache_LoggedInDependencies_Factory(preferenceStorageProvider, taskQueueProvider, userIdProvider);
  }

  /**
   * Direct construction path that get() uses; callers that already hold the three values can skip
   * the providers.
   */
  public static PendingPreferencesCache.LoggedInDependencies newInstance(PendingPreferencesStorage preferenceStorage, RetrofitQueue taskQueue, String userId) {
    return new PendingPreferencesCache.LoggedInDependencies(preferenceStorage, taskQueue, userId);
  }
}
