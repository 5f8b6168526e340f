/*
 * Dagger Factory for PaymentRequestReadOnlyInfo.Factory. get() pulls a Clock from the provider and
 * passes it to newInstance, which constructs a new factory on every call.
 */
package com.squareup.invoices;

import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRequestReadOnlyInfo_Factory_Factory implements Factory<PaymentRequestReadOnlyInfo.Factory> {
  private final Provider<Clock> clockProvider;

  public PaymentRequestReadOnlyInfo_Factory_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public PaymentRequestReadOnlyInfo.Factory get() {
    return newInstance(clockProvider.get());
  }

  /**
   * Static entry point that wraps the given Clock provider; nothing is resolved until get() runs.
   */
  public static PaymentRequestReadOnlyInfo_Factory_Factory create(Provider<Clock> clockProvider) {
    return new PaymentRequestReadOnlyInfo_Factory_Factory(clockProvider);
  }

  public static PaymentRequestReadOnlyInfo.Factory newInstance(Clock clock) {
    return new PaymentRequestReadOnlyInfo.Factory(clock);
  }
}
