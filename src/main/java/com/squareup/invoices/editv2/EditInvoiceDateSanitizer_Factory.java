/*
 * Dagger factory that builds an EditInvoiceDateSanitizer. get() resolves the Clock provider and
 * passes the result to newInstance(), so each call builds a separate sanitizer.
 */
package com.squareup.invoices.editv2;

import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditInvoiceDateSanitizer_Factory implements Factory<EditInvoiceDateSanitizer> {
  private final Provider<Clock> clockProvider;

  public EditInvoiceDateSanitizer_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public EditInvoiceDateSanitizer get() {
    return newInstance(clockProvider.get());
  }

  public static EditInvoiceDateSanitizer_Factory create(Provider<Clock> clockProvider) {
    return new EditInvoiceDateSanitizer_Factory(clockProvider);
  }

  public static EditInvoiceDateSanitizer newInstance(Clock clock) {
    return new EditInvoiceDateSanitizer(clock);
  }
}
