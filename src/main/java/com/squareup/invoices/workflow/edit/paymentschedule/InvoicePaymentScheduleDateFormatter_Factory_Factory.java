/*
 * Supplies InvoicePaymentScheduleDateFormatter.Factory objects from three providers: Res, a
 * java.text.DateFormat and Features. On each call, get resolves them in that order, and
 * newInstance constructs a new formatter factory from the results. The product is the first
 * constructor argument of EditPaymentScheduleInputFactory.
 */
package com.squareup.invoices.workflow.edit.paymentschedule;

import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class InvoicePaymentScheduleDateFormatter_Factory_Factory implements Factory<InvoicePaymentScheduleDateFormatter.Factory> {
  private final Provider<Res> resProvider;

  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<Features> featuresProvider;

  public InvoicePaymentScheduleDateFormatter_Factory_Factory(Provider<Res> resProvider,
      Provider<DateFormat> dateFormatProvider, Provider<Features> featuresProvider) {
    this.resProvider = resProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public InvoicePaymentScheduleDateFormatter.Factory get() {
    return newInstance(resProvider.get(), dateFormatProvider.get(), featuresProvider.get());
  }

  public static InvoicePaymentScheduleDateFormatter_Factory_Factory create(Provider<Res> resProvider,
      Provider<DateFormat> dateFormatProvider, Provider<Features> featuresProvider) {
    return new InvoicePaymentScheduleDateFormatter_Factory_Factory(resProvider, dateFormatProvider, featuresProvider);
  }

  /**
   * The parameter order Res, DateFormat, Features matches the constructor. Callers that already
   * hold resolved values use this method instead of building providers.
   */
  public static InvoicePaymentScheduleDateFormatter.Factory newInstance(Res res, DateFormat dateFormat, Features features) {
    return new InvoicePaymentScheduleDateFormatter.Factory(res, dateFormat, features);
  }
}
