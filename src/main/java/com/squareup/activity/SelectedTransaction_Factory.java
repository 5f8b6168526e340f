/*
 * Dagger factory for SelectedTransaction. It holds five providers, and get() reads their values on
 * every call and passes them to newInstance. newInstance builds a new SelectedTransaction each
 * time, and the factory caches nothing.
 */
package com.squareup.activity;

import com.squareup.quantity.PerUnitFormatter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SelectedTransaction_Factory implements Factory<SelectedTransaction> {
  /**
   * Provides the main-thread Scheduler, passed as the first constructor argument.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> mainThreadProvider;

  private final Provider<Res> resProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<ExpiryCalculator> expiryCalculatorProvider;

  public SelectedTransaction_Factory(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadProvider,
      Provider<Res> resProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.resProvider = resProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.expiryCalculatorProvider = expiryCalculatorProvider;
  }

  /**
   * Each provider is queried once per call, in constructor order.
   */
  @Override public SelectedTransaction get() {
    return newInstance(
        mainSchedulerProvider.get(),
        mainThreadProvider.get(),
        resProvider.get(),
        perUnitFormatterProvider.get(),
        expiryCalculatorProvider.get());
  }

  public static SelectedTransaction_Factory create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadProvider,
      Provider<Res> resProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider) {
    return new SelectedTransaction_Factory(
        mainSchedulerProvider,
        mainThreadProvider,
        resProvider,
        perUnitFormatterProvider,
        expiryCalculatorProvider);
  }

  public static SelectedTransaction newInstance(
      Scheduler mainScheduler,
      ThreadEnforcer mainThread,
      Res res,
      PerUnitFormatter perUnitFormatter,
      ExpiryCalculator expiryCalculator) {
    // Arguments go straight to the constructor in declared order: scheduler, thread enforcer,
    // resources, per-unit formatter, expiry calculator.
    return new SelectedTransaction(
        mainScheduler, mainThread, res, perUnitFormatter, expiryCalculator);
  }
}
