/*
 * Builds EstimateEditPaymentSchedulePropsFactory objects for injection from two providers, one for
 * the schedule date formatter and one for EstimateDatePickerPropsFactory. create wraps the
 * providers, and get() resolves both and passes them through newInstance to the constructor.
 * newInstance can also be called on its own with values the caller already holds. Each get() call
 * constructs a new object.
 */
package com.squareup.estimates.edit.workflow;

import com.squareup.invoices.estimates.EstimatePaymentScheduleDateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EstimateEditPaymentSchedulePropsFactory_Factory implements Factory<EstimateEditPaymentSchedulePropsFactory> {
  private final Provider<EstimatePaymentScheduleDateFormatter> estimatePaymentScheduleDateFormatterProvider;

  private final Provider<EstimateDatePickerPropsFactory> datePickerPropsFactoryProvider;

  public EstimateEditPaymentSchedulePropsFactory_Factory(
      Provider<EstimatePaymentScheduleDateFormatter> estimatePaymentScheduleDateFormatterProvider,
      Provider<EstimateDatePickerPropsFactory> datePickerPropsFactoryProvider) {
    this.estimatePaymentScheduleDateFormatterProvider = estimatePaymentScheduleDateFormatterProvider;
    this.datePickerPropsFactoryProvider = datePickerPropsFactoryProvider;
  }

  @Override
  public EstimateEditPaymentSchedulePropsFactory get() {
    // Java evaluates the arguments left to right, so the formatter is resolved before the date
    // picker factory; if either provider throws, no instance is built.
    return newInstance(estimatePaymentScheduleDateFormatterProvider.get(), datePickerPropsFactoryProvider.get());
  }

  public static EstimateEditPaymentSchedulePropsFactory_Factory create(
      Provider<EstimatePaymentScheduleDateFormatter> estimatePaymentScheduleDateFormatterProvider,
      Provider<EstimateDatePickerPropsFactory> datePickerPropsFactoryProvider) {
    return new EstimateEditPaymentSchedulePropsFactory_Factory(estimatePaymentScheduleDateFormatterProvider, datePickerPropsFactoryProvider);
  }

  public static EstimateEditPaymentSchedulePropsFactory newInstance(
      EstimatePaymentScheduleDateFormatter estimatePaymentScheduleDateFormatter,
      EstimateDatePickerPropsFactory datePickerPropsFactory) {
    return new EstimateEditPaymentSchedulePropsFactory(estimatePaymentScheduleDateFormatter, datePickerPropsFactory);
  }
}
