/*
 * Builds ReceiptValidator instances for Dagger from three providers, which match the constructor's
 * executor and two schedulers in order. get asks each provider for a value on every call and
 * returns a new validator each time, so any sharing comes from how the providers are scoped.
 * create only wraps the providers, and newInstance is the plain constructor call, usable without
 * providers.
 */
package com.squareup.receipt;

import com.squareup.thread.executor.StoppableSerialExecutor;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ReceiptValidator_Factory implements Factory<ReceiptValidator> {
  private final Provider<StoppableSerialExecutor> loggedInExecutorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public ReceiptValidator_Factory(Provider<StoppableSerialExecutor> loggedInExecutorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    this.loggedInExecutorProvider = loggedInExecutorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public ReceiptValidator get() {
    // The argument order must match newInstance: executor, then main scheduler, then computation
    // scheduler. The two schedulers share a type, so a swap would still compile.
    return newInstance(loggedInExecutorProvider.get(), mainSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static ReceiptValidator_Factory create(
      Provider<StoppableSerialExecutor> loggedInExecutorProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new ReceiptValidator_Factory(loggedInExecutorProvider, mainSchedulerProvider, computationSchedulerProvider);
  }

  public static ReceiptValidator newInstance(StoppableSerialExecutor loggedInExecutor,
      Scheduler mainScheduler, Scheduler computationScheduler) {
    return new ReceiptValidator(loggedInExecutor, mainScheduler, computationScheduler);
  }
}
