/*
 * Supplies TransactionSummariesList objects built from a main scheduler and a main-thread
 * enforcer. get() resolves both providers each time it is called and passes them to newInstance(),
 * which constructs a fresh list.
 */
package com.squareup.transactionhistory.historical;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TransactionSummariesList_Factory implements Factory<TransactionSummariesList> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> mainThreadProvider;

  public TransactionSummariesList_Factory(Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public TransactionSummariesList get() {
    return newInstance(mainSchedulerProvider.get(), mainThreadProvider.get());
  }

  public static TransactionSummariesList_Factory create(
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> mainThreadProvider) {
    return new TransactionSummariesList_Factory(mainSchedulerProvider, mainThreadProvider);
  }

  /**
   * The parameter order here is scheduler, then thread enforcer, the reverse of the two loader
   * factories. Edits to the constructor must keep this call in step.
   */
  public static TransactionSummariesList newInstance(Scheduler mainScheduler,
      ThreadEnforcer mainThread) {
    return new TransactionSummariesList(mainScheduler, mainThread);
  }
}
