/*
 * Builds InvoicesBitmaps from a single Scheduler provider. get() reads the provider on every call
 * and passes the scheduler to newInstance, so each call yields a distinct InvoicesBitmaps.
 */
package com.squareup.invoices.onboarding.util;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InvoicesBitmaps_Factory implements Factory<InvoicesBitmaps> {
  private final Provider<Scheduler> computationSchedulerProvider;

  public InvoicesBitmaps_Factory(Provider<Scheduler> computationSchedulerProvider) {
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public InvoicesBitmaps get() {
    return newInstance(computationSchedulerProvider.get());
  }

  public static InvoicesBitmaps_Factory create(Provider<Scheduler> computationSchedulerProvider) {
    return new InvoicesBitmaps_Factory(computationSchedulerProvider);
  }

  /**
   * Takes the scheduler directly and skips the provider.
   */
  public static InvoicesBitmaps newInstance(Scheduler computationScheduler) {
    return new InvoicesBitmaps(computationScheduler);
  }
}
