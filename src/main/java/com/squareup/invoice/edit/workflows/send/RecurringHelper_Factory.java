/*
 * Produces a RecurringHelper for Dagger from a Clock provider; get reads the provider on every
 * call, so each helper receives whatever Clock the provider yields then, while newInstance accepts
 * a Clock directly.
 */
package com.squareup.invoice.edit.workflows.send;

import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecurringHelper_Factory implements Factory<RecurringHelper> {
  private final Provider<Clock> clockProvider;

  public RecurringHelper_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public RecurringHelper get() {
    return newInstance(clockProvider.get());
  }

  public static RecurringHelper_Factory create(Provider<Clock> clockProvider) {
    return new RecurringHelper_Factory(clockProvider);
  }

  public static RecurringHelper newInstance(Clock clock) {
    return new RecurringHelper(clock);
  }
}
