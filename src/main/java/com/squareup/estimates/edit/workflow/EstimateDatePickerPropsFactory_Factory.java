/*
 * Supplies EstimateDatePickerPropsFactory objects for dependency injection by taking an
 * EstimatePaymentScheduleDateFormatter from its provider and passing it to the constructor. get()
 * builds a new instance on each call, while the static newInstance builds one directly from a
 * formatter the caller already has.
 */
package com.squareup.estimates.edit.workflow;

import com.squareup.invoices.estimates.EstimatePaymentScheduleDateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EstimateDatePickerPropsFactory_Factory implements Factory<EstimateDatePickerPropsFactory> {
  private final Provider<EstimatePaymentScheduleDateFormatter> dateFormatterProvider;

  public EstimateDatePickerPropsFactory_Factory(
      Provider<EstimatePaymentScheduleDateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public EstimateDatePickerPropsFactory get() {
    // The formatter is fetched when get() runs, not when this factory is created, so each result
    // gets whatever the provider hands out at that moment.
    return newInstance(dateFormatterProvider.get());
  }

  public static EstimateDatePickerPropsFactory_Factory create(
      Provider<EstimatePaymentScheduleDateFormatter> dateFormatterProvider) {
    return new EstimateDatePickerPropsFactory_Factory(dateFormatterProvider);
  }

  public static EstimateDatePickerPropsFactory newInstance(
      EstimatePaymentScheduleDateFormatter dateFormatter) {
    return new EstimateDatePickerPropsFactory(dateFormatter);
  }
}
