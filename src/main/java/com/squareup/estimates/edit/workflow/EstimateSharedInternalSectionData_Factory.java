/*
 * Supplies EstimateSharedInternalSectionData objects for injection from seven providers:
 * resources, the payment request section data factory, the schedule date formatter, the
 * Application, a java.text.DateFormat, feature flags and a clock. The constructor and create only
 * store the providers, and nothing is resolved until get() is called. get() then pulls one value
 * from each provider and hands all seven to newInstance. newInstance is the single place in the
 * file that calls the target constructor, so both paths share its argument order.
 */
package com.squareup.estimates.edit.workflow;

import android.app.Application;

import com.squareup.features.invoices.widgets.paymentrequest.EditPaymentRequestsSectionData;
import com.squareup.invoices.estimates.EstimatePaymentScheduleDateFormatter;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EstimateSharedInternalSectionData_Factory implements Factory<EstimateSharedInternalSectionData> {
  private final Provider<Res> resProvider;

  private final Provider<EditPaymentRequestsSectionData.Factory> editPaymentRequestsDataFactoryProvider;

  private final Provider<EstimatePaymentScheduleDateFormatter> estimatePaymentScheduleDateFormatterProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This plain DateFormat provider is kept separate from the estimate schedule formatter above,
   * and the two reach the constructor as different parameters.
   */
  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Stores the providers without calling them, so building this factory has no side effects, and a
   * dependency that fails does so only later, inside get().
   */
  public EstimateSharedInternalSectionData_Factory(Provider<Res> resProvider,
      Provider<EditPaymentRequestsSectionData.Factory> editPaymentRequestsDataFactoryProvider,
      Provider<EstimatePaymentScheduleDateFormatter> estimatePaymentScheduleDateFormatterProvider,
      Provider<Application> applicationProvider, Provider<DateFormat> dateFormatProvider,
      Provider<Features> featuresProvider, Provider<Clock> clockProvider) {
    this.resProvider = resProvider;
    this.editPaymentRequestsDataFactoryProvider = editPaymentRequestsDataFactoryProvider;
    this.estimatePaymentScheduleDateFormatterProvider = estimatePaymentScheduleDateFormatterProvider;
    this.applicationProvider = applicationProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.featuresProvider = featuresProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public EstimateSharedInternalSectionData get() {
    // Each call asks every provider once, left to right in parameter order, and returns a newly
    // constructed object; a provider that throws stops the chain before construction.
    return newInstance(resProvider.get(), editPaymentRequestsDataFactoryProvider.get(), estimatePaymentScheduleDateFormatterProvider.get(), applicationProvider.get(), dateFormatProvider.get(), featuresProvider.get(), clockProvider.get());
  }

  public static EstimateSharedInternalSectionData_Factory create(Provider<Res> resProvider,
      Provider<EditPaymentRequestsSectionData.Factory> editPaymentRequestsDataFactoryProvider,
      Provider<EstimatePaymentScheduleDateFormatter> estimatePaymentScheduleDateFormatterProvider,
      Provider<Application> applicationProvider, Provider<DateFormat> dateFormatProvider,
      Provider<Features> featuresProvider, Provider<Clock> clockProvider) {
    return new EstimateSharedInternalSectionData_Factory(resProvider, editPaymentRequestsDataFactoryProvider, estimatePaymentScheduleDateFormatterProvider, applicationProvider, dateFormatProvider, featuresProvider, clockProvider);
  }

  /**
   * Takes values that are already resolved, so callers holding the dependencies can build the data
   * object without any Provider wrapping.
   */
  public static EstimateSharedInternalSectionData newInstance(Res res,
      EditPaymentRequestsSectionData.Factory editPaymentRequestsDataFactory,
      EstimatePaymentScheduleDateFormatter estimatePaymentScheduleDateFormatter,
      Application application, DateFormat dateFormat, Features features, Clock clock) {
    return new EstimateSharedInternalSectionData(res, editPaymentRequestsDataFactory, estimatePaymentScheduleDateFormatter, application, dateFormat, features, clock);
  }
}
