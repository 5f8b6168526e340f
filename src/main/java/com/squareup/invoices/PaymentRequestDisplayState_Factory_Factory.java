/*
 * Dagger Factory for PaymentRequestDisplayState.Factory, which depends only on a Clock. Each get()
 * fetches the Clock from its provider and builds a new factory through newInstance.
 */
package com.squareup.invoices;

import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRequestDisplayState_Factory_Factory implements Factory<PaymentRequestDisplayState.Factory> {
  private final Provider<Clock> clockProvider;

  public PaymentRequestDisplayState_Factory_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public PaymentRequestDisplayState.Factory get() {
    return newInstance(clockProvider.get());
  }

  public static PaymentRequestDisplayState_Factory_Factory create(Provider<Clock> clockProvider) {
    return new PaymentRequestDisplayState_Factory_Factory(clockProvider);
  }

  public static PaymentRequestDisplayState.Factory newInstance(Clock clock) {
    // The Clock is passed to the constructor unchanged.
    return new PaymentRequestDisplayState.Factory(clock);
  }
}
